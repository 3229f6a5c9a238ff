/*
 * Maps adapter positions to grid spans. Subclasses give each item's span size, and the base class
 * derives an item's column index within its row, and its row index, by walking the items from the
 * start. Rows fill from index 0, and an item that would overflow starts a new row at 0. When
 * cacheEnabled is true, getCachedSpanIndex memoizes indexes in spanIndexCache, and getSpanIndex
 * resumes from the nearest cached position below; caching starts disabled.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SpanSizeLookup {
    final SparseIntArray spanIndexCache = new SparseIntArray();
    private boolean cacheEnabled = false;

    public SpanSizeLookup() {
    }

    public abstract int getSpanSize(int position);

    public void clearCache() {
        this.spanIndexCache.clear();
    }

    /**
     * Binary search over the ascending cache keys for the largest key strictly below position, or
     * -1 if there is none. For example, with keys 2,5,9 and position 6 the loop ends with lo at 2,
     * and the decrement picks key 5.
     */
    int findCachedKeyBefore(int position) {
        int lo = 0;
        int hi = this.spanIndexCache.size() - 1;

        while (lo <= hi) {
            // Addition binds tighter than >>>, so this is (lo + hi) >>> 1, an unsigned halving
            // that stays correct even if the sum overflows int.
            int mid = lo + hi >>> 1;
            int midVal = this.spanIndexCache.keyAt(mid);
            if (midVal < position) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }

        --lo;
        return lo >= 0 && lo < this.spanIndexCache.size() ? this.spanIndexCache.keyAt(lo) : -1;
    }

    public int getCachedSpanIndex(int position, int spanCount) {
        if (!this.cacheEnabled) {
            return this.getSpanIndex(position, spanCount);
        } else {
            // -1 marks a cache miss; this works because span indexes are never negative.
            int existing = this.spanIndexCache.get(position, -1);
            if (existing != -1) {
                return existing;
            } else {
                int value = this.getSpanIndex(position, spanCount);
                this.spanIndexCache.put(position, value);
                return value;
            }
        }
    }

    public int getSpanIndex(int position, int spanCount) {
        int positionSpanSize = this.getSpanSize(position);
        // An item as wide as the whole grid always starts a row at index 0.
        if (positionSpanSize == spanCount) {
            return 0;
        } else {
            int span = 0;
            int startPos = 0;
            if (this.cacheEnabled && this.spanIndexCache.size() > 0) {
                int prevKey = this.findCachedKeyBefore(position);
                if (prevKey >= 0) {
                    // Resumes right after the cached item, whose end is its start plus its own
                    // size.
                    span = this.spanIndexCache.get(prevKey) + this.getSpanSize(prevKey);
                    startPos = prevKey + 1;
                }
            }

            // Simulates row filling: a row that fills exactly resets span to 0, and an overflowing
            // item moves to a new row, where it already occupies size spans. For example, with
            // spanCount 3 and sizes 2,2,1, item 0 gives 2 and item 1 gives 4>3, so span becomes 2
            // and item 2 gets index 2.
            for (int i = startPos; i < position; ++i) {
                int size = this.getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }

            // If the item itself does not fit in the spans that remain, it wraps to index 0.
            return span + positionSpanSize <= spanCount ? span : 0;
        }
    }

    /**
     * Repeats the getSpanIndex walk without the cache and counts row breaks. For example, with
     * spanCount 3, sizes 2,2,1 and position 2, item 1 overflows into row 1, and item 2 fits after
     * it, so the result is 1.
     */
    public int getSpanGroupIndex(int adapterPosition, int spanCount) {
        int positionSpanSize = this.getSpanSize(adapterPosition);
        int span = 0;
        int groupIndex = 0;

        for (int i = 0; i < adapterPosition; ++i) {
            int size = this.getSpanSize(i);
            span += size;
            if (span == spanCount) {
                span = 0;
                ++groupIndex;
            } else if (span > spanCount) {
                span = size;
                ++groupIndex;
            }
        }

        // The target item starts a further row if it does not fit after the items before it.
        if (span + positionSpanSize > spanCount) {
            ++groupIndex;
        }

        return groupIndex;
    }
}
