/*
 * Dialog click handler that empties the activity's shared item list and refreshes its adapter,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import nico.styTool.FJActivity;

public class ClearListClickListener implements DialogInterface.OnClickListener {
    final FJActivity activity;

    public ClearListClickListener(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
    }
}
