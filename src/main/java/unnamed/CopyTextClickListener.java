/*
 * Dialog button handler that copies the stored text t to the system clipboard, whichever button
 * index is passed.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;

import nico.Compat.Main8Activity;

public class CopyTextClickListener implements DialogInterface.OnClickListener {
    final Main8Activity activity;
    final String t;

    public CopyTextClickListener(Main8Activity main8Activity, String str) {
        this.activity = main8Activity;
        this.t = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The service name comes from StringDecoder, and the service returned must be an
        // android.content.ClipboardManager for the cast and the setText call to succeed.
        byte[] bArr = new byte[]{};
        ((ClipboardManager) this.activity.getSystemService(StringDecoder.decode(bArr, ""))).setText(this.t);
    }
}
