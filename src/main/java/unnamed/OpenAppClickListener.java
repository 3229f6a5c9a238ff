/*
 * Dialog button handler that builds an intent from an action, one string extra and a MIME type,
 * all from ByteStringDecoder. It starts that intent from the activity reached through the owning
 * UrlOpenClickListener's client, then writes false to a boolean preference. The preference is
 * written even when the start fails, because that exception is only printed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class OpenAppClickListener implements DialogInterface.OnClickListener {

    final UrlOpenClickListener owner;

    final SharedPreferences preferences;


    OpenAppClickListener(UrlOpenClickListener owner, SharedPreferences preferences) {
        this.owner = owner;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String action = ByteStringDecoder.decode(new byte[]{}, "");
        String extraKey = ByteStringDecoder.decode(new byte[]{}, "");
        String extraValue = ByteStringDecoder.decode(new byte[]{}, "");
        String type = ByteStringDecoder.decode(new byte[]{}, "");

        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(extraKey, extraValue);
        intent.setType(type);

        try {
            // startActivity throws ActivityNotFoundException when nothing handles the intent;
            // catching it keeps the click from crashing the app.
            owner.client.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // apply updates the value in memory at once and writes it to disk asynchronously.
        preferences.edit().putBoolean(ByteStringDecoder.decode(new byte[]{}, ""), false).apply();
    }
}
