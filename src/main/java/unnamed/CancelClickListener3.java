/*
 * Negative-button listener for the folder confirmation dialog that FolderSelectCallback builds;
 * its click handler takes no action.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener3 implements DialogInterface.OnClickListener {
    final FolderSelectCallback callback;


    CancelClickListener3(FolderSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
