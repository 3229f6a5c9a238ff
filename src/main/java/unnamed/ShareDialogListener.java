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
		if (TextUtils.isEmpty(targetName)) {
			return;
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		String savePath = preferences.getString(oOo0OO0.o(new byte[]{}, ""), Environment.getExternalStorageDirectory().getAbsolutePath() + oOo0OO0.o(new byte[]{}, ""));
		new File(savePath).mkdirs();
		String targetPath = savePath + oOo0OO0.o(new byte[]{}, "") + targetName + oOo0OO0.o(new byte[]{}, "");
		new FileCopyTask(activity, activity).execute(item.getDate(), targetPath);
		Intent intent = new Intent(oOo0OO0.o(new byte[]{}, ""));
		File file = new File(targetPath + "");
		intent.putExtra(oOo0OO0.o(new byte[]{}, ""), Uri.fromFile(file));
		intent.setType(oOo0OO0.o(new byte[]{}, ""));
		activity.startActivity(Intent.createChooser(intent, oOo0OO0.o(new byte[]{}, "")));	
	}
	
}
