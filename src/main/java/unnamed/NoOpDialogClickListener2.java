/*
 * Button handler for the delete confirmation that does nothing, so choosing it leaves the post in
 * place.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    final PostItemEditClickListener parent;

    NoOpDialogClickListener2(PostItemEditClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
