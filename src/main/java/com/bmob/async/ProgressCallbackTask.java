/*
 * Wraps a progress code and message so a ProgressCallback can be invoked later by whatever runs
 * this Runnable.
 */
package com.bmob.async;

import com.bmob.upload.callback.ProgressCallback;

/**
 * 进度回调task
 */
final class ProgressCallbackTask implements Runnable {

    private final ProgressCallback callback;
    private final int code;
    private final String message;

    ProgressCallbackTask(AsyncHelper asyncHelper, ProgressCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null callback turns run into a no-op.
        if (callback != null) {
            callback.onProgress(code, message);
        }
    }

}
