/*
 * On a preference click, shows a yes/no dialog: the no button's listener does nothing, and the yes
 * button hands the activity's confirm command to CommandRunner via DialogConfirmClickListener.
 */
package unnamed;

import android.preference.Preference;

import mivefen.root.rootActivity;

public class DialogPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final rootActivity activity;

	public DialogPreferenceClickListener(rootActivity rootActivity) {
		super();
		activity = rootActivity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new DialogBuilder(activity)
				.setMessage(StringDecoder.decode(new byte[]{}, ""))
				.setButton(android.R.string.no, new NoOpDialogClickListener3(this))
				.setPositiveButton(android.R.string.yes, new DialogConfirmClickListener(this))
				.create()
				.show();
		// Returning false reports the click as not handled, so the preference's default click
		// handling still runs.
		return false;
	}
}
