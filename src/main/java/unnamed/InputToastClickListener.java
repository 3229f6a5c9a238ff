/*
 * Negative-button handler for the two-field dialog: shows a short toast, then runs a fixed decoded
 * command through CommandRunner with the activity's run context and callback, ignoring the typed
 * fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import mivefen.root.rootActivity;

class InputToastClickListener implements DialogInterface.OnClickListener {

	final InputDialogPreferenceClickListener owner;

	InputToastClickListener(InputDialogPreferenceClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		Toast.makeText(owner.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT ).show();
		CommandRunner.run(StringDecoder.decode(new byte[]{}, ""), rootActivity.getRunContext(owner.activity), rootActivity.getRunCallback(owner.activity));
	}
}
