/*
 * Handler that reacts to three message codes about a job running on the activity. Codes 0 and 1
 * close its progress dialog, then show a one-button result dialog and a toast; code 2 rewrites the
 * progress text. Any other code is ignored.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import nico.styTool.FJActivity;

public class DownloadHandler extends Handler {
    final FJActivity activity;

    public DownloadHandler(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.what == 0) {
            activity.progressDialog.dismiss();

            // The dialog is stored on the activity so the activity keeps a reference to the one
            // being shown.
            activity.dialog = new DialogBuilder(activity);
            // The message appends a preference value whose default is built from the external
            // storage directory path.
            activity.dialog.setTitle(StringDecoder.decode(new byte[]{}, "")).setMessage(StringDecoder.decode(new byte[]{}, "") + activity.preferences.getString(StringDecoder.decode(new byte[]{}, ""), Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, "")))
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), null)
                    .show();

            activity.showToast(StringDecoder.decode(new byte[]{}, ""));
        }
        else if(message.what == 1) {
            activity.progressDialog.dismiss();

            activity.dialog = new DialogBuilder(activity);
            activity.dialog.setTitle(StringDecoder.decode(new byte[]{}, "")).setMessage(StringDecoder.decode(new byte[]{}, "") + activity.currentIndex + StringDecoder.decode(new byte[]{}, ""))
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), null)
                    .show();

            activity.showToast(StringDecoder.decode(new byte[]{}, ""));
        }
        else if(message.what == 2) {
            // The format string gets the activity's current index and then the size of its item
            // list, in that order.
            activity.progressDialog.setMessage(String.format(StringDecoder.decode(new byte[]{}, ""), activity.currentIndex, activity.items.size()));
        }
    }
}
