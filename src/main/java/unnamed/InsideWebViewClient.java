package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import dump.web.BaseWebActivity;

/**
 * Opens the links that a page of WebViewnico follows in its own web view.
 */
class InsideWebViewClient extends WebViewClient {
    final BaseWebActivity owner;

    InsideWebViewClient(BaseWebActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        owner.loadUrl(url);
        return true;
    }
}
