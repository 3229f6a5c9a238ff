/*
 * Main-thread receiver for the save outcome. Code 555 shows the activity's current snackbar, the
 * one prepared by the long press. Code 444 shows the snackbar given at construction.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;

import mivefen.Activity.Main10Activity;

public class SaveResultHandler extends Handler {
    final Main10Activity activity;
    final ProgressDialog progressDialog;
    final Snackbar snackbar;

    public SaveResultHandler(Main10Activity activity, ProgressDialog progressDialog, Snackbar snackbar) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.snackbar = snackbar;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 555) {
            this.activity.snackbar.show();
        } else {
            // Both handled codes dismiss the progress dialog. Any other code returns early and
            // leaves the dialog showing.
            if (message.what != 444) {
                return;
            }

            this.snackbar.show();
        }

        this.progressDialog.dismiss();
    }
}
