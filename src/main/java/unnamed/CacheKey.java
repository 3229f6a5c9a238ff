package unnamed;

public class CacheKey {
    public int width = 0;
    public int height = 0;
    public long timestamp = 0;
    public int quality = 0;

    @Override
    public boolean equals(Object o) {
        // Same instance, or any object whose toString matches; fields that are zero or negative
        // add nothing to the string.
        return super.equals(o)
                || (o != null && o.toString().equals(this.toString()));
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
