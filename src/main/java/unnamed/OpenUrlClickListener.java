/*
 * Dialog button handler that reads a stored URL string, defaulting to empty, and starts an
 * activity for it. The intent's action comes from a decoded string.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlClickListener implements DialogInterface.OnClickListener {
    final BrowserWebViewClient browserWebViewClient;

    OpenUrlClickListener(BrowserWebViewClient browserWebViewClient) {
        this.browserWebViewClient = browserWebViewClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Concatenating with the empty string makes a null stored value parse as the text "null"
        // instead of throwing.
        Uri uri = Uri.parse("" + PrefsStore.getPreference(this.browserWebViewClient.activity, StringDecoder.decode(new byte[] {}, ""), ""));
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, ""), uri);

        try {
            this.browserWebViewClient.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
