/*
 * Constant tables for font-family and font attributes. There are two six-element int arrays, and
 * index constants from 0 to 5 name slots in the array whose name matches their prefix.
 */
package unnamed;

public final class FontAttrs {
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * In FontFamilyFont the indexes don't follow name order: android_fontWeight is 1 and
     * android_fontStyle is 2.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    /**
     * Read through the FontFamily_ indexes above; each of those indexes falls inside this array's
     * six entries.
     */
    public static final int[] FontFamily = new int[]{2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811};
    public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968804, 2130968812, 2130968813};
}
