/*
 * LRU cache whose entries are weighed in bytes, so the max size given to it is a byte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache3 extends LruCache {
	final SlideshowView owner;
	BitmapCache3(SlideshowView owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}
	
    /**
     * Row bytes times height, e.g. 4320 × 1920 = 8,294,400 bytes for a 1080-pixel-wide ARGB_8888
     * image.
     */
    protected int sizeOfBitmap(String key, Bitmap bitmap) {
      return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected int sizeOf(Object key, Object bitmap) {
       return sizeOfBitmap((String)key, (Bitmap)bitmap);
    }
}
