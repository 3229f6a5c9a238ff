/*
 * Carries one progress value to UploadCallback.onProgress so the report can be handed to an
 * executor.
 */
package com.bmob.ooOOOo0O.ooOOOO0O;

import com.bmob.upload.callback.UploadCallback;

/**
 * 进度回调task
 */
final class UploadProgressTask implements Runnable {

	private final UploadCallback callback;
	private final int progress;

	UploadProgressTask(UploadHelper uploadHelper, UploadCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public final void run() {
		// A null callback means nothing happens.
		if(callback != null){
			callback.onProgress(progress);
		}
	}

}
