package unnamed;

/**
 * The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing.
 */
public class ExtraDecoder {

    public static String decode(String string) {
        return string;
    }
}
