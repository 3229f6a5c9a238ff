package unnamed;

/**
 * Text helpers.
 */
public class StringUtil {

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
