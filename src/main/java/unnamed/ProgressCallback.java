/*
 * Callback pair marking the start and the finish of an operation.
 */
package unnamed;

public interface ProgressCallback {
    void onStart();
    void onFinish();
}
