/*
 * Handles the dialog's positive button. It builds an Intent whose action and data URI both come
 * from ByteStringDecoder. It then starts the Intent through the HomeFragment reached through the
 * ShowDialogListener's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StartIntentDialogListener implements DialogInterface.OnClickListener {
    final ShowDialogListener owner;

    StartIntentDialogListener(ShowDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        byte[] bytes1 = {};
        Uri uri = Uri.parse(ByteStringDecoder.decode(bytes1, ""));
        byte[] bytes2 = {};
        Intent intent = new Intent(ByteStringDecoder.decode(bytes2, ""), uri);
        this.owner.owner.startActivity(intent);
    }
}
