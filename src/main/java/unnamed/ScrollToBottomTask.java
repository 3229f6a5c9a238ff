/*
 * Refreshes Main14Activity's chat adapter and then selects the position equal to the item count,
 * one past the last index, to reach the end of the list.
 */
package unnamed;

import nico.styTool.Main14Activity;

public class ScrollToBottomTask implements Runnable{
    final Main14Activity activity;

    public ScrollToBottomTask(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Notifying first makes getCount reflect newly added messages before the selection is
        // made.
        activity.chatAdapter.notifyDataSetChanged();
        activity.chatList.setSelection(activity.chatAdapter.getCount());
    }
}
