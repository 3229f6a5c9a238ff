package unnamed;

/**
 * The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing.
 */
public class NumberFormats {

    public static String get(String string) {
        return string;
    }
}
