package unnamed;

/**
 * Told when a counting animation has reached its number.
 */
public interface EndListener {
    void onEnd();
}
