/*
 * Exposes a debug flag that DebugFlags reads once, when the interface initializes.
 */
package unnamed;

public interface Constants {
    boolean enabled = DebugFlags.isEnabled();
}
