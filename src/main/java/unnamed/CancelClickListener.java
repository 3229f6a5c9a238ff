/*
 * Negative-button handler for the post input dialog; its click changes nothing here.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ShowInputDialogListener parent;
    CancelClickListener(ShowInputDialogListener l)
    {
        parent=l;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
