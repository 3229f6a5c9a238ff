/*
 * Dialog button handler whose click performs no action beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import dump.x.Main;

public class MainDialogDismissListener implements DialogInterface.OnClickListener {
    final Main main;

    public MainDialogDismissListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
