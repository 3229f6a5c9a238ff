/*
 * Chrome client for Main12Activity whose progress callback is empty, so load progress is neither
 * shown nor passed on.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mivefen.Activity.Main12Activity;

public class LoadChromeClient extends WebChromeClient {
    final Main12Activity activity;

    public LoadChromeClient(Main12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }
}
