/*
 * Each get builds a thin wrapper over the application context's default SharedPreferences, so
 * holding one doesn't keep an activity alive. Writes go through apply: they show in memory at once
 * and reach disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's appearance settings, kept in the default preferences.
 */
public class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SettingsStore get(Context context) {
        return new SettingsStore(context);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
