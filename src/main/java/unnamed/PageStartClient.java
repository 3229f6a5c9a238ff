/*
 * Web view client for Main12Activity. It does nothing when a page starts, and the default
 * WebViewClient handling of URL loading lets the web view load links itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mivefen.Activity.Main12Activity;

public class PageStartClient extends WebViewClient {
    final Main12Activity activity;

    public PageStartClient(Main12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
