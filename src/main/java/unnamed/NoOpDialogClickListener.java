/*
 * Dialog button handler that does nothing, so pressing it leaves the post unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final PostItemClickListener parent;

    NoOpDialogClickListener(PostItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
