package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import dump.web.BaseWebActivity;

/**
 * Sets up a web screen: its window draws with hardware acceleration, and its web view runs
 * scripts and opens the links it follows inside itself.
 */
public class WebPresenter {

    public WebPresenter(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public static void bind(BaseWebActivity webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InsideWebViewClient(webView));
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
