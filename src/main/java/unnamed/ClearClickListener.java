/*
 * Dialog button listener that empties the HCActivity's item list and tells its adapter to redraw,
 * so the grid ends up with no entries.
 */
package unnamed;

import android.content.DialogInterface;

import nico.styTool.HCActivity;

public class ClearClickListener implements DialogInterface.OnClickListener {

    final HCActivity activity;

    public ClearClickListener(HCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
    }

}
