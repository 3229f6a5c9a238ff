/*
 * Reports an outcome as a success flag plus an integer error code.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(boolean isSuccess, int errCode);

}
