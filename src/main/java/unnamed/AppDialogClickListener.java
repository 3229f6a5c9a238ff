/*
 * Dialog button handler that, for any button clicked, passes the stored app_th instance to
 * app_th.openDefaultLinkFrom.
 */
package unnamed;

import android.content.DialogInterface;

import nico.styTool.app_th;

public class AppDialogClickListener implements DialogInterface.OnClickListener {

    final app_th app;
    public AppDialogClickListener(app_th app) {
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        app_th.openDefaultLinkFrom(app);
    }
}
