/*
 * When a dialog button is pressed, puts a decoded text on the system clipboard and shows a short
 * toast with a decoded message, both through the stored activity.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

final class CopyTextClickListener2 implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    CopyTextClickListener2(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The service name is decoded on each click, and the cast expects the returned service to
        // be a ClipboardManager.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        clipboardManager.setText(StringDecoder.decode(new byte[]{}, ""));
        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
    }
}
