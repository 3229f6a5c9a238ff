/*
 * Adapts a ResultFuture of Bundle to a MediaResultCallback: a sent result reaches the callback
 * with code 0 and a sent error with code -1, each carrying the given Bundle unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserServiceCompat;

public class BundleResult extends ResultFuture<Bundle> {
    final MediaBrowserServiceCompat service;
    final MediaResultCallback callback;

    public BundleResult(MediaBrowserServiceCompat service, Object outerId, MediaResultCallback callback) {
        super(outerId);
        this.service = service;
        this.callback = callback;
    }

    @Override
    void onSendResult(Bundle result) {
        callback.send(0, result);
    }

    @Override
    void onSendError(Bundle errorData) {
        callback.send(-1, errorData);
    }
}
