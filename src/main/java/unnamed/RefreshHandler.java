/*
 * Bound to the main looper, so messages sent from worker threads are handled on the UI thread.
 * Only what 1 acts: it closes the progress dialog if one exists, then shows and sorts the found
 * apps.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import nico.styTool.buff_ext;

/**
 * Shows the apps that LoadThread or ParseThread found, sorted.
 */
public class RefreshHandler extends Handler {

    final buff_ext activity;

    public RefreshHandler(buff_ext activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // Hands the collected items to the adapter, then has the activity sort them.
            activity.adapter.setApps(activity.items);
            buff_ext.sortItemsOf(activity);
        }
    }
}
