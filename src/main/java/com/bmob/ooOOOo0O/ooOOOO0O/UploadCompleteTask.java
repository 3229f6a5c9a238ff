/*
 * Reports the end of an upload to an UploadCallback: a final progress value, then the url, file
 * name and file.
 */
package com.bmob.ooOOOo0O.ooOOOO0O;

import cn.bmob.v3.datatype.BmobFile;

import com.bmob.upload.callback.UploadCallback;

/**
 * 上传完成回调task
 */
final class UploadCompleteTask implements Runnable {

	private final UploadCallback callback;
	private final BmobFile file;
	private final String fileName;
	private final String url;

	UploadCompleteTask(UploadHelper uploadHelper, UploadCallback callback, 
			String url, String fileName, BmobFile file) {
		this.callback = callback;
		this.url = url;
		this.fileName = fileName;
		this.file = file;

	}

	@Override
	public final void run() {
		if(callback != null){
			// Progress is forced to 100 before onSuccess, so listeners see completion in that
			// order.
			callback.onProgress(100);
			callback.onSuccess(url,fileName,file);
		}
	}

}
