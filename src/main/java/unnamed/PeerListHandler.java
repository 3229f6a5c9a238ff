/*
 * Receives the peers found by Wi-Fi P2P discovery and passes the device collection from the
 * WifiP2pDeviceList to the listener the given DirectBroadcastReceiver exposes through getListener.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import com.czy.filetransfer.broadcast.DirectBroadcastReceiver;

public class PeerListHandler implements WifiP2pManager.PeerListListener {
    final DirectBroadcastReceiver receiver;

    public PeerListHandler(DirectBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList list) {
        // 当前发现的连接对端列表
        DirectBroadcastReceiver.getListener(receiver).onPeersAvailable(list.getDeviceList());
    }
}
