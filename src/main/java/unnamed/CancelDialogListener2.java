/*
 * Dialog button listener that keeps a reference to its SignUpDialogClickListener and does nothing
 * when clicked.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SignUpDialogClickListener owner;
    CancelDialogListener2(SignUpDialogClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
