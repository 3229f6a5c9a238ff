/*
 * Chrome client for Main7Activity whose progress callback is empty, so load progress is neither
 * shown nor passed on.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import mivefen.Activity.Main7Activity;

public class ProgressChromeClient extends WebChromeClient {
    final Main7Activity activity;

    public ProgressChromeClient(Main7Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }
}
