/*
 * Dialog button handler that stores false under a preference key. It writes with apply, so the
 * change is saved asynchronously and onClick returns without waiting for disk.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import dump.z.Main2Activity;

public class DontAskAgainClickListener implements DialogInterface.OnClickListener {
    final Main2Activity activity;
    final SharedPreferences preferences;

    public DontAskAgainClickListener(Main2Activity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.preferences.edit().putBoolean(StringDecoder.decode(new byte[] {}, ""), false).apply();
    }
}
