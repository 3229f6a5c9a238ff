/*
 * Dialog button listener for PlainInputPreferenceClickListener whose onClick does nothing; the
 * stored owner is never read.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpClickListener2 implements DialogInterface.OnClickListener {

	final PlainInputPreferenceClickListener owner;

	NoOpClickListener2(PlainInputPreferenceClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// noop
	}
}
