/*
 * Caches color filters in an LruCache2 under one integer key that combines a color value and a
 * blend mode; getFilter finds what cacheFilter stored for the same pair.
 */
package unnamed;

import android.graphics.PorterDuffColorFilter;

class ColorFilterCache extends LruCache2<Integer, PorterDuffColorFilter> {
    public ColorFilterCache(int i) {
        super(i);
    }

    /**
     * Distinct pairs can map to the same key; for i=0 the key is 961 plus the mode's hash.
     */
    private static int hashKey(int i, android.graphics.PorterDuff.Mode mode) {
        return 31 * (i + 31) + mode.hashCode();
    }

    PorterDuffColorFilter cacheFilter(int i, android.graphics.PorterDuff.Mode mode, PorterDuffColorFilter porterduffcolorfilter) {
        return put(hashKey(i, mode), porterduffcolorfilter);
    }

    PorterDuffColorFilter getFilter(int i, android.graphics.PorterDuff.Mode mode) {
        return get(hashKey(i, mode));
    }
}
