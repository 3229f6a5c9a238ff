/*
 * Stand-in for the payment SDK's web view client (an inner part of com.base.bj.paysdk): it cancels
 * pages with certificate errors.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.bj.paysdk.TrPayAcitivity;

public class TrWebViewClient extends WebViewClient {
    final TrPayAcitivity activity;

    public TrWebViewClient(TrPayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
