/*
 * Dialog button handler whose onClick ignores both arguments and performs no action.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
