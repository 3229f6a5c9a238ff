/*
 * Dialog button handler that copies the text given at construction to the clipboard, using the
 * owning DownloadStartListener's activity.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;

class CopyClickListener2 implements DialogInterface.OnClickListener {

    final DownloadStartListener owner;

    final String text;


    CopyClickListener2(DownloadStartListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The cast assumes the service name from ByteStringDecoder names the clipboard service.
        ClipboardManager clipboardManager = (ClipboardManager) owner.activity.getSystemService(ByteStringDecoder.decode(new byte[]{}, ""));
        clipboardManager.setText(text);
    }

}
