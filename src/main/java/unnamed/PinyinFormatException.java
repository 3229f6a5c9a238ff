/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public class PinyinFormatException extends Exception {
    public PinyinFormatException(String str) {
        super(str);
    }
}
