/*
 * WebChromeClient bound to a Main17Activity; its onProgressChanged override does not call super,
 * so progress updates run no base-class handling.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import nico.styTool.Main17Activity;

public class ActivityWebChromeClient extends WebChromeClient {
    public ActivityWebChromeClient(Main17Activity activity) {
        super();
        this.activity = activity;
    }

    final Main17Activity activity;

    @Override
    public void onProgressChanged(WebView webView, int progress) {

    }
}
