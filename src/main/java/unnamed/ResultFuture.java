/*
 * One-shot result holder: a caller finishes it by calling exactly one of sendResult or sendError,
 * exactly once. Subclasses override onSendResult and onSendError to deliver the value. The tag
 * serves only to label exception messages, and flags are stored for subclasses to read through
 * getFlags.
 */
package unnamed;

import android.os.Bundle;

public class ResultFuture<T> {
    private final Object tag;

    private boolean done;
    private boolean resultSent;
    private boolean errorSent;
    private int flags;

    ResultFuture(Object tag) {
        this.tag = tag;
    }

    void onSendResult(T result) {
    }

    void onSendError(Bundle data) {
        // Subclasses that accept errors must override this. errorSent is already true when it
        // runs, so the thrown exception still leaves the future finished.
        throw new UnsupportedOperationException("It is not supported to send an error for " + tag);
    }

    public boolean isDone() {
        return done || resultSent || errorSent;
    }

    /**
     *
     * @param result The resultant data to send back.
     */
    public void sendResult(T result) {
        if (resultSent || errorSent) {
            throw new IllegalStateException("sendResult()"
                    + " called when either sendResult() or sendError() had already"
                    + " been called for: " + tag);
        }
        // Set before the callback runs, so a second send made from inside onSendResult also fails.
        resultSent = true;
        onSendResult(result);
    }

    /**
     *
     * @param error Any error data.
     */
    public void sendError(Bundle error) {
        if (resultSent || errorSent) {
            throw new IllegalStateException("sendError()"
                    + " called when either sendResult() or sendError() had already"
                    + " been called for: " + tag);
        }
        errorSent = true;
        onSendError(error);
    }

    /**
     *
     * @return The flags for this operation.
     */
    int getFlags() {
        return flags;
    }

    /**
     *
     * @param flags The flags to modify the operation behavior.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
