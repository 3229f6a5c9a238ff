/*
 * Handler that, on message 123, wraps the activity's current items in a new StringListAdapter,
 * sets it on the list view and copies each item into the activity's full item list. Messages with
 * any other code are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import mivefen.Activity.Main15Activity;

public class ListHandler extends Handler {
    final Main15Activity activity;

    public ListHandler(Main15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 123:
            Main15Activity.setSearchAdapter(this.activity, new StringListAdapter(this.activity, Main15Activity.getItems(this.activity)));
            Main15Activity.getListView(this.activity).setAdapter(Main15Activity.getSearchAdapter(this.activity));

            // Items are appended, not replaced, so every 123 message adds the current items to the
            // full list again.
            for(int index = 0; index < Main15Activity.getItems(this.activity).size(); ++index) {
                String item = (String)Main15Activity.getItems(this.activity).get(index);
                Main15Activity.getAllItems(this.activity).add(item);
            }
        default:
        }
    }
}
