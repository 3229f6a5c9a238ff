/*
 * Dialog click listener holding its RegisterClickListener owner; its click handler has an empty
 * body and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final RegisterClickListener owner;
    NoOpDialogListener2(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
