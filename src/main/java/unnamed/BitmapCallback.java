/*
 * Receives the bitmap loaded for a URL, or null on failure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(String url, Bitmap bitmap);
}
