/*
 * Dialog button handler with an empty onClick, so pressing the button triggers no action.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
