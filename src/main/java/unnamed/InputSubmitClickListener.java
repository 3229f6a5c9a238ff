/*
 * Yes-button handler for the two-field dialog: trims both fields, shows a short toast and runs a
 * command built from their text through CommandRunner, with the activity's run context and
 * callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import mivefen.root.rootActivity;

class InputSubmitClickListener implements DialogInterface.OnClickListener {

	final InputDialogPreferenceClickListener owner;
	final EditText et1;
	final EditText et2;

	InputSubmitClickListener(InputDialogPreferenceClickListener listener, EditText first, EditText second) {
		owner = listener;
		et1 = first;
		et2 = second;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// Trimming removes surrounding whitespace; an empty field still goes into the command as
		// an empty string.
		String s1 = et1.getText().toString().trim();
		String s2 = et2.getText().toString().trim();
		Toast.makeText(owner.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT ).show();
		// Parts are joined in order: a decoded string, the first value, a decoded string, then the
		// second value.
		CommandRunner.run(StringDecoder.decode(new byte[]{}, "") + s1 + StringDecoder.decode(new byte[]{}, "") + s2, rootActivity.getRunContext(owner.activity), rootActivity.getRunCallback(owner.activity));
	}
}
