/*
 * Stand-in for the payment SDK's loading dialog (an inner part of com.base.bj.paysdk): a progress
 * dialog with a message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private ProgressDialog dialog;

    public void show(Context context, String message) {
        dismiss();
        dialog = ProgressDialog.show(context, null, message);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
