/*
 * A dialog click listener whose callback does nothing for any button or index.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener4 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
