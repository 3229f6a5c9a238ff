/*
 * Shows a list of Wi-Fi P2P devices as rows of name, address and status text. onCreateViewHolder
 * inflates a row and attaches a DeviceClickListener. onBindViewHolder fills the row's
 * DeviceViewHolder and tags the row with its position. That listener reads the tag back and calls
 * the item listener set here.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.czy.filetransfer.MainActivity;

import java.util.List;

import nico.styTool.R;

public class DeviceListAdapter extends ListAdapterBase {
    /**
     * Held by reference, so changes to the caller's list show up on the next count or bind.
     */
    private List<WifiP2pDevice> devices;

    public DeviceListAdapter(List<WifiP2pDevice> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public DeviceViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.f4, parent, false);
        view.setOnClickListener(new DeviceClickListener(this));
        return new DeviceViewHolder(this, view);
    }

    public void bindViewHolder(DeviceViewHolder holder, final int position) {
        holder.nameView.setText(devices.get(position).deviceName);
        holder.addressView.setText(devices.get(position).deviceAddress);
        holder.statusView.setText(MainActivity.getDeviceStatus(devices.get(position).status));
        // This stored position is what DeviceClickListener reports, so rebinding a recycled row
        // overwrites the old one.
        holder.itemView.setTag(position);
    }

    OnItemClickListener itemClickListener;
    /**
     * Sets the listener notified when an item is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindViewHolder((DeviceViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }
}
