/*
 * Worker that checks the activity's selected file path with a FileChecker away from the UI thread.
 */
package unnamed;

import android.widget.Button;

import nico.styTool.buff_ext;

public class VerifyRunnable implements Runnable {

    final buff_ext activity;

    final Button button;

    public VerifyRunnable(buff_ext activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        FileChecker sf = new FileChecker();
        boolean success = sf.check(activity.selectedFilePath);
        // The toast and the button change must run on the UI thread.
        activity.runOnUiThread(new ToastRunnable(this, success));
    }
}
