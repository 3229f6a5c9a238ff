/*
 * Dialog button handler that does nothing when clicked, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
