/*
 * Dialog click listener that holds its owning SignUpDialogClickListener; its onClick body is empty
 * and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SignUpDialogClickListener owner;
    DismissDialogListener(SignUpDialogClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
