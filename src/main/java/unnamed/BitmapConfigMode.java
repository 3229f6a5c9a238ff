/*
 * Lists bitmap configuration choices, with the deprecated no-hardware ARGB option as the default.
 */
package unnamed;

public enum BitmapConfigMode {
    PREFER_ARGB_8888(),
    @Deprecated PREFER_ARGB_8888_DISALLOW_HARDWARE(),
    PREFER_RGB_565();
    
    public static final BitmapConfigMode DEFAULT_MODE;

    static {
        DEFAULT_MODE = PREFER_ARGB_8888_DISALLOW_HARDWARE;
    }
}
