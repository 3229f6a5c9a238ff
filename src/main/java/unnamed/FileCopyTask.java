/*
 * Copies one file to another on an AsyncTask worker thread while a progress dialog is shown, then
 * reports through the activity's showMessage. onPreExecute shows the dialog, doInBackground hands
 * off to copyFile, and onPostExecute hands off to onCopyFinished, which cancels the dialog. The
 * error field carries any exception from the worker thread to that main-thread callback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import dump.x.Main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyTask extends AsyncTask<String, Integer, Void> {
	
	String targetPath;
	Exception error;
	final Main activity;
	ProgressDialog progressDialog;

	public FileCopyTask(Main activity, Main context) {
		this.activity = activity;
		progressDialog = new ProgressDialog(context);
	}
	
	/**
	 * paths[0] is the source and paths[1] the target; the target is kept for the success message,
	 * and any exception is stored in error instead of being thrown.
	 */
	protected Void copyFile(String... paths) {
		this.targetPath = paths[1];
		try {
			File sourceFile = new File(paths[0]);
			File targetFile = new File(paths[1]);
			InputStream inputStream = new FileInputStream(sourceFile);
			OutputStream outputStream = new FileOutputStream(targetFile);
			byte[] buffer = new byte[1024];
			int count;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// count bytes actually read into the 1024-byte buffer.
			while ((count = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, count);
			}
			inputStream.close();
			outputStream.close();
		} catch (Exception e) {
			error = e;
		}
		return null;
	}
		
	protected void onCopyFinished(Void result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		// A stored exception means the copy failed, so its message is shown instead of the target
		// path.
		if (error != null) {
			activity.showMessage(error.getMessage());
			return;
		}
		activity.showMessage(StringDecoder.decode(new byte[]{}, "") + "\n" + this.targetPath);
	}
		
	protected void updateProgress(Integer... value) {
		super.onProgressUpdate(value);
	}
		
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.setMessage(StringDecoder.decode(new byte[]{}, ""));
		progressDialog.show();
	}
		
	@Override
	protected void onProgressUpdate(Integer... values) {
		this.updateProgress(values);
	}
		
	@Override
	protected void onPostExecute(Void result) {
		this.onCopyFinished(result);
	}
		
	@Override
	protected Void doInBackground(String... params) {
		return copyFile(params);
	}
	
}
