/*
 * Reports the outcome of a Wi-Fi P2P action for SendFileActivity with a toast in either case. A
 * failure also cancels the activity's loading dialog, which is fetched through a static accessor.
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pManager;

import com.czy.filetransfer.SendFileActivity;

public class SendFileCancelListener implements WifiP2pManager.ActionListener {
    final SendFileActivity activity;

    public SendFileCancelListener(SendFileActivity sendFileActivity) {
        activity = sendFileActivity;
    }

    @Override
    public void onFailure(int reason) {
        activity.showToast(
                StringDecoder.decode(new byte[]{}, ""));
        SendFileActivity.getLoadingDialog(activity).cancel();
    }

    @Override
    public void onSuccess() {
        activity.showToast(
                StringDecoder.decode(new byte[]{}, ""));
    }
}
