/*
 * Holds a queried BmobFile until run, then hands it to a FileCallback.
 */
package com.bmob.ooOOOo0O.ooOOOO0O;

import cn.bmob.v3.datatype.BmobFile;

import com.bmob.upload.callback.FileCallback;

/**
 * 文件查询回调task
 */
final class FileResultTask implements Runnable {

	private final FileCallback callback;
	private final BmobFile file;

	FileResultTask(UploadHelper uploadHelper, FileCallback callback, BmobFile file) {
		this.callback = callback;
		this.file = file;
	}

	@Override
	public final void run() {
		// Without a callback the result is dropped; the file itself is passed through unchecked.
		if(callback != null) {
			 callback.onResult(file);
		}
	}

}
