/*
 * Dialog button handler that reads a string from private SharedPreferences of the owning
 * NameInputListener's activity and copies it to the clipboard. A missing key gives the empty
 * default, so an empty string is copied.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class CopyPreferenceClickListener implements DialogInterface.OnClickListener {
    final NameInputListener owner;

    CopyPreferenceClickListener(NameInputListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = owner.activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[]{}, ""), "");
        (((ClipboardManager) owner.activity.getSystemService(StringDecoder.decode(new byte[]{}, "")))).setText("" + content);
    }
}
