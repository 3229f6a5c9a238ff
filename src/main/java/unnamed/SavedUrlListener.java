/*
 * Reads a string from private shared preferences on the owner's activity, parses it as a Uri, and
 * starts an activity for an intent built from a decoded action and that Uri. A missing key yields
 * an empty string, which still parses to an empty Uri rather than null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class SavedUrlListener implements DialogInterface.OnClickListener {
    final NameInputListener owner;

    SavedUrlListener(NameInputListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = this.owner.activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        String urlStr = prefs.getString(StringDecoder.decode(new byte[]{}, ""), "");
        Uri uri = Uri.parse(urlStr);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), uri);
        this.owner.activity.startActivity(intent);
    }
}
