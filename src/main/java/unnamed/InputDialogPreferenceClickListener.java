/*
 * On a preference click, shows a dialog with two text fields. The yes button hands both fields to
 * InputSubmitClickListener, which builds a command from their text; the negative button runs
 * InputToastClickListener.
 */
package unnamed;

import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import mivefen.root.rootActivity;

import nico.styTool.R;

public class InputDialogPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final rootActivity activity;

	public InputDialogPreferenceClickListener(rootActivity rootActivity) {
		super();
		activity = rootActivity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Inflated with a null parent because the dialog hosts the view.
		final View view = LayoutInflater.from(activity).inflate(R.layout.ec, null);
		// Fields are captured here, but their text is read only when the yes button is pressed.
		final EditText et1 = (EditText) view.findViewById(R.id.vx);
		final EditText et2 = (EditText) view.findViewById(R.id.vy);
		new DialogBuilder(activity)
				.setView(view)
				.setButton(android.R.string.yes, new InputSubmitClickListener(this, et1, et2))
				.setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new InputToastClickListener(this))
				.create()
				.show();
		return false;
	}
}
