/*
 * Inflates the x5 layout, enables JavaScript on its X5ObserWebView and loads the data URI of the
 * intent that launched the host activity. Everything happens in onCreateView, so the page loads
 * each time the view is created.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nico.styTool.R;
import nico.styTool.view.X5ObserWebView;

/**
 * The root fragment of XO5_Activity: an X5 web view showing the page the screen was opened with.
 */
public class ContentFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.x5_content, container, false);
        X5ObserWebView webView = (X5ObserWebView) view.findViewById(R.id.x5_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getHostActivity().getIntent();
        // getDataString returns null when the intent has no data URI; about:blank then gives an
        // empty page instead of passing null to loadUrl.
        webView.loadUrl(intent.getDataString() != null ? intent.getDataString() : "about:blank");
        return view;
    }
}
