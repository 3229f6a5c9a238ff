/*
 * Reports the outcome of a background job in HCActivity. Message 0 and message 1 each dismiss the
 * progress dialog, then show a result dialog and a toast. Any other message code is ignored.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import nico.styTool.HCActivity;

public class MessageHandler2 extends Handler {
    final HCActivity activity;

    public MessageHandler2(HCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.activity.progressDialog.dismiss();
            this.activity.dialogBuilder = new DialogBuilder(this.activity);
            // The message-0 dialog text joins a stored path preference, which falls back to a path
            // built from the external storage directory, with the activity's dateString.
            this.activity.dialogBuilder.setTitle(StringDecoder.decode(new byte[]{}, "")).setMessage(StringDecoder.decode(new byte[]{}, "") + this.activity.prefs.getString(StringDecoder.decode(new byte[]{}, ""), Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, "")) + StringDecoder.decode(new byte[]{}, "") + this.activity.dateString + StringDecoder.decode(new byte[]{}, "")).setPositiveButton(StringDecoder.decode(new byte[]{}, ""), null).show();
            this.activity.showToast(StringDecoder.decode(new byte[]{}, ""));
        } else if (message.what == 1) {
            this.activity.progressDialog.dismiss();
            this.activity.dialogBuilder = new DialogBuilder(this.activity);
            // Message 1 shows fixed text only, with no path or date.
            this.activity.dialogBuilder.setTitle(StringDecoder.decode(new byte[]{}, "")).setMessage(StringDecoder.decode(new byte[]{}, "")).setPositiveButton(StringDecoder.decode(new byte[]{}, ""), null).show();
            this.activity.showToast(StringDecoder.decode(new byte[]{}, ""));
        }

    }

}
