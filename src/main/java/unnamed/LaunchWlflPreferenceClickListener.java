/*
 * On a preference click, calls CommandRunner.run with no arguments and turns its result into a
 * boolean. A true result opens wlflActivity; otherwise a short toast is shown.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;
import android.widget.Toast;

import mivefen.root.rootActivity;

import nico.styTool.wlflActivity;

public class LaunchWlflPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final rootActivity activity;
	public LaunchWlflPreferenceClickListener(rootActivity rootActivity) {
		super();
		activity = rootActivity;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Boolean.valueOf takes a boolean or a String; a String gives true only for "true",
		// ignoring case.
		if (Boolean.valueOf(CommandRunner.run())) {
            Intent intent = new Intent(activity, wlflActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT ).show();
        }
		return false;
	}
}
