/*
 * Android Handler that holds the PublishActivity it serves; messages posted to it are delivered to
 * handleMessage on its looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import nico.styTool.PublishActivity;

public class ActivityHandler2 extends Handler {
    final PublishActivity activity;

    public ActivityHandler2(PublishActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        int what = message.what;
    }
}
