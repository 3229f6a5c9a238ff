/*
 * Click handler that starts a background thread running the activity's fetchTask unless the
 * activity already holds a worker thread.
 */
package unnamed;

import android.view.View;

import nico.styTool.htmlActivity;

public class StartThreadOnClickListener implements View.OnClickListener {

    final htmlActivity activity;

    public StartThreadOnClickListener(htmlActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onClick(View view) {
        // A click while a worker is stored starts nothing; the new thread is stored before it is
        // started.
        if (htmlActivity.getWorker(activity) == null) {
            htmlActivity.setWorker(activity, new Thread(activity.fetchTask));
            htmlActivity.getWorker(activity).start();
        }
    }
}
