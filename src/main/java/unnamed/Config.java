/*
 * Static settings: numbers, some exposed through getters, and strings set once at class load from
 * StringDecoder.decode and StorageConstants.getExternalStoragePath.
 */
package unnamed;

public class Config {
    public static int versionCode = 2121;
    private static int step = 2;
    private static int padding = 4;
    private static int spacing = 4;
    static int maxBytes = 65536;
    private static int timeoutSeconds = 10;
    private static int bufferSize = 256;
    private static int retryLimit = 10;

    /**
     * These initializers run when the class is initialized, so calling any static getter has
     * already run them.
     */
    static final String decodedText = StringDecoder.decode(new byte[]{}, "");
    static final String otherDecodedText = StringDecoder.decode(new byte[]{}, "");
    private static String sharedText = StringDecoder.decode(new byte[]{}, "");
    static final String tag = StorageConstants.getExternalStoragePath();

    public static int getPadding() {
        return padding;
    }

    public static int getStep() {
        return step;
    }

    public static String getSharedText() {
        return sharedText;
    }

    static int getBufferSize() {
        return bufferSize;
    }

    static int getMaxBytes() {
        return maxBytes;
    }
}
