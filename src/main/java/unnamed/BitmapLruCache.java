/*
 * Bitmap cache keyed by string that counts each entry in bytes, so maxBytes caps memory use, not
 * the number of entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** ImageLoader2's memory cache, sized in bytes. */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageLoader2 loader;

    BitmapLruCache(ImageLoader2 loader, int maxBytes) {
        super(maxBytes);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 400 * 100 =
        // 40000.
        return value.getRowBytes() * value.getHeight();
    }
}
