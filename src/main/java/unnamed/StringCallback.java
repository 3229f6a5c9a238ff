/*
 * Declares a one-method callback that takes a single string.
 */
package unnamed;

public interface StringCallback {
    void accept(String str);
}
