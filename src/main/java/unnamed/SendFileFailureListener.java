/*
 * Handles only the failure of a Wi-Fi P2P action for SendFileActivity: it shows a toast ending
 * with the numeric reason code and dismisses the loading dialog. Success does nothing.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

import com.czy.filetransfer.SendFileActivity;

public class SendFileFailureListener implements WifiP2pManager.ActionListener {
    final SendFileActivity activity;

    public SendFileFailureListener(SendFileActivity sendFileActivity) {
        activity = sendFileActivity;
    }

    @Override
    public void onFailure(int reason) {
        activity.showToast(
                StringDecoder.decode(new byte[]{}, "") + reason);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess() {
    }
}
