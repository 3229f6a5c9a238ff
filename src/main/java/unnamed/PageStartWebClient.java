/*
 * Web view client for Main7Activity with an empty page-start callback. URL loading is left to the
 * WebViewClient default, under which the same web view loads each navigation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mivefen.Activity.Main7Activity;

public class PageStartWebClient extends WebViewClient {
    final Main7Activity activity;

    public PageStartWebClient(Main7Activity activity) {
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
