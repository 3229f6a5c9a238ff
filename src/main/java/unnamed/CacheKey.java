package unnamed;

public class CacheKey {
    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    public int quality = 0;

    @Override
    public boolean equals(Object o) {
        // Same instance, a CacheKey with matching fields (zero or negative counting as zero), or any
        // other object whose toString matches; fields that are zero or negative add nothing to the string.
        if (o instanceof CacheKey) {
            CacheKey k = (CacheKey) o;
            return Math.max(width, 0) == Math.max(k.width, 0)
                    && Math.max(height, 0) == Math.max(k.height, 0)
                    && Math.max(timestamp, 0) == Math.max(k.timestamp, 0)
                    && Math.max(quality, 0) == Math.max(k.quality, 0);
        }
        return super.equals(o)
                || (o != null && o.toString().equals(this.toString()));
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("");
        if (width > 0) {
            s.append(width);
        }
        if (height > 0) {
            s.append(height);
        }
        if (timestamp > 0) {
            s.append(timestamp);
        }
        if (quality > 0) {
            s.append(quality);
        }
        return s.toString();
    }
}
