/*
 * Dialog button listener whose click handler deliberately performs no action at all.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListenerB implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
