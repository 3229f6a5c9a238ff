/*
 * Dialog click listener tied to an LEDActivity. Its onClick does no work, so a click only triggers
 * what the dialog does by itself.
 */
package unnamed;

import android.content.DialogInterface;

import dump.b.LEDActivity;

public class LedDialogListener implements DialogInterface.OnClickListener {

    final LEDActivity activity;

    public LedDialogListener(LEDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
