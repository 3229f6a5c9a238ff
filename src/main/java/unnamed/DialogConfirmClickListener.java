/*
 * Handles the positive button of the dialog built by DialogPreferenceClickListener by running the
 * activity's confirm command through CommandRunner, with the activity's run context and callback.
 */
package unnamed;

import android.content.DialogInterface;

import mivefen.root.rootActivity;

class DialogConfirmClickListener implements DialogInterface.OnClickListener {

	final DialogPreferenceClickListener owner;

	DialogConfirmClickListener(DialogPreferenceClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// The activity comes from the owning preference listener, so the command is fetched when
		// the button is pressed, not when the dialog is built.
		CommandRunner.run(rootActivity.getConfirmCommand(owner.activity), rootActivity.getRunContext(owner.activity), rootActivity.getRunCallback(owner.activity));
	}
}
