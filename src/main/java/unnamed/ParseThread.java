/*
 * Background thread that filters the activity's filteredItems by the given text through
 * AppUtils.filterApps and stores the result in activity.items. It then sends message 1 to the
 * activity's handler.
 */
package unnamed;

import android.os.Message;

import nico.styTool.buff_ext;

public class ParseThread extends Thread {
    final buff_ext activity;

    final String text;

    public ParseThread(buff_ext activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.items = AppUtils.filterApps(activity.filteredItems, text);
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
