package unnamed;

import android.os.Message;

import nico.styTool.buff_ext;

/**
 * Reads the installed apps off the main thread and tells the screen's handler when they are there.
 */
public class LoadThread extends Thread {

    final buff_ext activity;

    public LoadThread(buff_ext activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.items = AppUtils.listInstalledApps(activity);
        activity.filteredItems.clear();
        activity.filteredItems.addAll(activity.items);
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
