/*
 * Download listener for the main activity's web view that does nothing with any download request.
 * The public constructor ignores its second argument and delegates to the private one.
 */
package unnamed;

import android.webkit.DownloadListener;

import mivefen.Activity.MainActivity;

public class EmptyDownloadListener implements DownloadListener {
    final MainActivity activity;

    private EmptyDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public EmptyDownloadListener(MainActivity activity, UrlTextWatcher ignored) {
        this(activity);
    }
}
