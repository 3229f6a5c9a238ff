/*
 * Dialog click listener tied to a RegisterClickListener whose click handler takes no action at
 * all.
 */
package unnamed;

import android.content.DialogInterface;

class DialogNoOpListener implements DialogInterface.OnClickListener {
    final RegisterClickListener owner;
    DialogNoOpListener(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
