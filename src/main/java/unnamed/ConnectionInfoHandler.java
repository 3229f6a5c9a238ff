/*
 * Receives Wi-Fi P2P connection info from WifiP2pManager and forwards it unchanged to the listener
 * the given DirectBroadcastReceiver exposes, fetched through its static getListener accessor on
 * each call.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.czy.filetransfer.broadcast.DirectBroadcastReceiver;

public class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    final DirectBroadcastReceiver receiver;

    public ConnectionInfoHandler(DirectBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        DirectBroadcastReceiver.getListener(receiver).onConnectionInfoAvailable(info);
    }
}
