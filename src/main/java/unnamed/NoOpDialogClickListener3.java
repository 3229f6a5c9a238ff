/*
 * Listener for the no button of DialogPreferenceClickListener's dialog; onClick does nothing, and
 * the owner field is never read.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {

	final DialogPreferenceClickListener owner;

	NoOpDialogClickListener3(DialogPreferenceClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// noop
	}
}
