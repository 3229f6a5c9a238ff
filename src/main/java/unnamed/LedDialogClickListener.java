/*
 * Choice-dialog callback that applies the chosen position to the LEDActivity. The primary flag
 * given at construction decides whether the position sets the text colour or the background
 * colour.
 */
package unnamed;

import android.content.DialogInterface;

import dump.b.LEDActivity;

public class LedDialogClickListener implements ChoiceClickListener {

    final LEDActivity activity;
    final boolean primary;

    public LedDialogClickListener(LEDActivity activity, boolean primary) {
        this.activity = activity;
        this.primary = primary;
    }

    @Override
    public void onClick(DialogInterface dialog, int position, Integer[] selectedItems) {
        if (this.primary) {
            LEDActivity.accessApplyTextColor(this.activity, position);
        } else {
            LEDActivity.accessApplyBackgroundColor(this.activity, position);
        }
    }


}
