/*
 * Describes one pending bitmap load: URL, optional CacheKey, caching flags, expiry and the
 * callbacks to notify. Both notify methods call every registered callback in insertion order;
 * failure passes a null bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class BitmapRequest {
    boolean cacheable = true;
    boolean keepInMemory = true;
    long expireTime = 0;
    String url;
    CacheKey key;

    private long createdAt = System.currentTimeMillis();
    BitmapWorker worker;
    ArrayList<BitmapCallback> callbacks = new ArrayList<>();

    final void notifyFailure() {
        for (BitmapCallback callback : callbacks) {
            callback.onBitmapLoaded(url, null);
        }
    }

    final void notifySuccess(Bitmap bitmap) {
        for (BitmapCallback callback : callbacks) {
            callback.onBitmapLoaded(url, bitmap);
        }
    }

    @Override
    public String toString() {
        return "url="+url+"time="+createdAt+"worker="+worker.getName()+" ("+worker.getId();
    }
}
