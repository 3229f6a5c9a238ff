/*
 * Dialog button handler that, for any button, clears a stored boolean flag and asks the activity
 * to ensure three directories under the external storage root.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;

import nico.styTool.IntroActivity;

public class StorageDialogListener implements DialogInterface.OnClickListener {
    final IntroActivity activity;
	final SharedPreferences preferences;
	
    public StorageDialogListener(IntroActivity activity, SharedPreferences preferences) {
        this.activity = activity;
		this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
		// apply updates the preferences in memory at once and saves them to disk in the
		// background, so the directory calls do not wait for the write.
		preferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
		activity.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, ""));
		activity.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, ""));
		activity.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, ""));
    }
}
