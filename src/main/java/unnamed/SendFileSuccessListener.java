/*
 * Handles only the success of a Wi-Fi P2P action for SendFileActivity: it clears the device info
 * text and disables the connect and search buttons through the activity's static accessors.
 * Failure is ignored.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

import com.czy.filetransfer.SendFileActivity;

public class SendFileSuccessListener implements WifiP2pManager.ActionListener {
    final SendFileActivity activity;

    public SendFileSuccessListener(SendFileActivity sendFileActivity) {
        activity = sendFileActivity;
    }

    @Override
    public void onFailure(int reason) {
    }

    @Override
    public void onSuccess() {
        SendFileActivity.getDeviceInfoText(activity).setText(null);
        SendFileActivity.getConnectButton(activity).setEnabled(false);
        SendFileActivity.getSearchButton(activity).setEnabled(false);
    }
}
