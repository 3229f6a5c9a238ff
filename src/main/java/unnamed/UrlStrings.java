package unnamed;

/**
 * The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing.
 */
public class UrlStrings {

    public static String decode(String string) {
        return string;
    }
}
