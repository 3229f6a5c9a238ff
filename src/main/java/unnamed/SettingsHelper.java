/*
 * Reads one boolean from the default shared preferences under a decoded key, returning true when
 * it is unset.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsHelper {
    public static boolean readBooleanPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
    }
}
