/*
 * WebViewClient bound to a Main17Activity. onPageStarted is overridden without calling super, and
 * shouldOverrideUrlLoading leaves each request to the base WebViewClient decision.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nico.styTool.Main17Activity;

public class ActivityWebViewClient extends WebViewClient {
    public ActivityWebViewClient(Main17Activity activity) {
        super();
        this.activity = activity;
    }

    final Main17Activity activity;

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
