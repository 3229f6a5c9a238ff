/*
 * Passes messages to a Main3Activity that is held only through a weak reference, so a queued
 * message never keeps the activity alive. A message with what 0 has its obj cast to DataBean and
 * added to the activity's adapter as a new item.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dump.b.Main3Activity;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {
    private final WeakReference<Main3Activity> activityRef;

    public ActivityHandler(Main3Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        Main3Activity activity = activityRef.get();
        // Once the activity has been collected, every message is dropped silently.
        if (activity != null) {
            switch (msg.what) {
                case 0:
                    // A message that arrives before the adapter exists is discarded.
                    if (Main3Activity.getAdapter(activity) != null) {
                        DataBean data = (DataBean) msg.obj;
                        Main3Activity.getAdapter(activity).addItem(data);
                    }
                    break;
            }

        }

    }
}
