/*
 * Holds a device row's three text views, looked up once by id when the holder is created, so
 * binding only sets their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import nico.styTool.R;

class DeviceViewHolder extends BaseViewHolder {
    final DeviceListAdapter adapter;
    TextView nameView;
    TextView addressView;
    TextView statusView;

    DeviceViewHolder(DeviceListAdapter deviceListAdapter, View itemView) {
        super(itemView);
        adapter = deviceListAdapter;
        nameView = itemView.findViewById(R.id.a4n);
        addressView = itemView.findViewById(R.id.a4l);
        statusView = itemView.findViewById(R.id.a4m);
    }
}
