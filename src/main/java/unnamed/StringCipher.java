package unnamed;

/**
 * The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing.
 */
public class StringCipher {

    public static String decode(byte[] bytes, String key) {
        return new String(bytes);
    }
}
