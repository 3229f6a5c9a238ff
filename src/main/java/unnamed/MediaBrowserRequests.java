/*
 * Accepts media browser client requests for a MediaBrowserServiceCompat. Each call becomes a task
 * object carrying this instance, the caller's ResultCallback and the request arguments, which is
 * handed to the service's handler through postOrRun. Only getRoot checks its input before queuing,
 * and it fails at once with an exception. The three item and children lookups drop requests that
 * have no id or no callback without notifying anyone, and the remaining calls queue their task
 * with no checks.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.text.TextUtils;

public class MediaBrowserRequests {
    final MediaBrowserServiceCompat service;

    MediaBrowserRequests(MediaBrowserServiceCompat service) {
        this.service = service;
    }

    public void getRoot(final String rootPackage, final int uid, final Bundle rootHints, final
                        ResultCallback op) {
        // Rejects a package name the service does not accept for this uid before any work is
        // queued, so the caller gets the IllegalArgumentException directly.
        if (!service.isValidPackage(rootPackage, uid)) {
            throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid + " package="
                    + rootPackage);
        }
        service.mHandler.postOrRun(new GetRootTask(this, op, rootPackage, rootHints, uid));
    }

    public void loadChildren(final String parentId, Bundle options, MediaResultCallback callback, ResultCallback op) {
        // TextUtils.isEmpty treats null and empty alike; such a request returns silently and op
        // receives nothing.
        if (TextUtils.isEmpty(parentId) || callback == null) return;
        service.mHandler.postOrRun(new LoadChildrenTask(MediaBrowserRequests.this, op, parentId, options, callback));
    }

    public void registerCallbacks(final String packageName, final IBinder token, final ResultCallback op) {
        service.mHandler.postOrRun(new RegisterCallbacksTask(MediaBrowserRequests.this, op, packageName, token));
    }

    public void connect(ResultCallback op) {
        service.mHandler.postOrRun(new ConnectTask(MediaBrowserRequests.this, op));
    }

    public void connectWithExtras(ResultCallback op, Bundle extras) {
        service.mHandler.postOrRun(new ConnectWithExtrasTask(MediaBrowserRequests.this, op, extras));
    }

    public void getItem(String mediaId, MediaResultCallback callback, ResultCallback op) {
        if (TextUtils.isEmpty(mediaId) || callback == null) return;
        service.mHandler.postOrRun(new GetItemTask(MediaBrowserRequests.this, op, mediaId, callback));
    }

    public void addSubscription(String packageName, IBinder token, Bundle options, ResultCallback op) {
        service.mHandler.postOrRun(new AddSubscriptionTask(MediaBrowserRequests.this, op, packageName, token, options));
    }

    public void loadChildrenWithOptions(String parentId, Bundle options, MediaResultCallback callback, ResultCallback op) {
        if (TextUtils.isEmpty(parentId) || callback == null) return;
        service.mHandler.postOrRun(new LoadChildrenWithOptionsTask(MediaBrowserRequests.this, op, parentId, options, callback));
    }

    public void disconnect(ResultCallback op) {
        service.mHandler.postOrRun(new DisconnectTask(MediaBrowserRequests.this, op));
    }
}
