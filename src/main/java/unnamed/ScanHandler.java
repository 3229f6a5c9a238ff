/*
 * Receives the scan-finished message sent by ImageScanThread. It then dismisses the progress
 * dialog, loads the images and shows the folder popup on the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import nico.styTool.ChoseImg_styT;

public class ScanHandler extends Handler {
    final ChoseImg_styT activity;

    public ScanHandler(ChoseImg_styT activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 272: image scan finished
        if (msg.what == 272) {
            ChoseImg_styT.getProgressDialog(this.activity).dismiss();
            ChoseImg_styT.accessLoadImages(this.activity);
            ChoseImg_styT.accessShowFolderPopup(this.activity);
        }

    }
}
