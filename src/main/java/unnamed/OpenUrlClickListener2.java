/*
 * Dialog button handler that parses the stored URL and starts an intent with that URI and a
 * decoded action from the DownloadStartListener's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlClickListener2 implements DialogInterface.OnClickListener {

    final DownloadStartListener owner;

    final String url;


    OpenUrlClickListener2(DownloadStartListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Uri uri = Uri.parse(url);
        // Uri.parse does no validation, so a malformed URL only shows up as a startActivity
        // failure, which is caught and printed.
        Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, ""), uri);

        try {
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
