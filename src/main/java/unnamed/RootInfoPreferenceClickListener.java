/*
 * On a preference click, runs the activity's info command through CommandRunner with the
 * activity's run context and callback. No dialog is shown first, and false is returned.
 */
package unnamed;

import android.preference.Preference;

import mivefen.root.rootActivity;

public class RootInfoPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final rootActivity activity;

	public RootInfoPreferenceClickListener(rootActivity rootActivity) {
		super();
		activity = rootActivity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		CommandRunner.run(rootActivity.getInfoCommand(activity), rootActivity.getRunContext(activity), rootActivity.getRunCallback(activity));
		return false;
	}
}
