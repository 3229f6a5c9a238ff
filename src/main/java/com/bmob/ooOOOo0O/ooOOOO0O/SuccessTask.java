/*
 * Defers a no-argument success notification to a SuccessCallback until run.
 */
package com.bmob.ooOOOo0O.ooOOOO0O;

import com.bmob.upload.callback.SuccessCallback;

/**
 * 成功回调task
 */
final class SuccessTask implements Runnable {

	private final SuccessCallback callback;

	SuccessTask(UploadHelper uploadHelper, SuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		// Skipped entirely when callback is null.
		if(callback != null) {
			callback.onSuccess();
		}
	}

}
