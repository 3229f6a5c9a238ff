/*
 * Keeps navigation inside the WebView: each requested URL is loaded in the same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {

    final PostListFragment owner;

    UrlOverrideWebViewClient(PostListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after the load tells the WebView that the host has handled this URL.
        view.loadUrl(url);
        return true;
    }

}
