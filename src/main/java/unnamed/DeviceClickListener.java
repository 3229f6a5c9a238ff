/*
 * Turns a clicked device row into its list position and passes it to the adapter's item listener,
 * if one is set.
 */
package unnamed;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;

    DeviceClickListener(DeviceListAdapter deviceListAdapter) {
        adapter = deviceListAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The tag is the Integer set by bindViewHolder; a view without that tag would make the
            // unboxing throw.
            adapter.itemClickListener.onItemClick((Integer) v.getTag());
        }
    }
}
