/*
 * Callback pair for a transient bar, called when it has been shown and when it has been hidden.
 */
package unnamed;

public interface TransientBarCallback {
    void onShown();
    void onHidden();
}
