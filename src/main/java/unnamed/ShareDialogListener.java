/*
 * Dialog handler that copies a FileItem under a name typed by the user into a directory read from
 * default preferences, then starts a chooser for an intent carrying the target file's Uri.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.EditText;

import dump.x.Main;

import java.io.File;

public class ShareDialogListener implements DialogInterface.OnClickListener {
	
	final Main activity;
	final EditText nameInput;
	final FileItem item;
		
	public ShareDialogListener(Main activity, EditText nameInput, FileItem item) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.item = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String targetName = nameInput.getText().toString().trim();
		// Blank or whitespace-only input returns before any directory, copy or chooser work.
		if (TextUtils.isEmpty(targetName)) {
			return;
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Without a stored preference, the path falls back to a location under the external
		// storage directory.
		String savePath = preferences.getString(StringDecoder.decode(new byte[]{}, ""), Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, ""));
		// mkdirs also creates any missing parent directories before the copy writes into them.
		new File(savePath).mkdirs();
		String targetPath = savePath + StringDecoder.decode(new byte[]{}, "") + targetName + StringDecoder.decode(new byte[]{}, "");
		// item.getDate() is passed as the source path; execute returns at once, so the chooser
		// below starts without waiting for the copy.
		new FileCopyTask(activity, activity).execute(item.getDate(), targetPath);
		Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
		File file = new File(targetPath + "");
		intent.putExtra(StringDecoder.decode(new byte[]{}, ""), Uri.fromFile(file));
		intent.setType(StringDecoder.decode(new byte[]{}, ""));
		activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, "")));	
	}
	
}
