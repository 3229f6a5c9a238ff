/*
 * Preference click listener on the wallpaper settings screen that flips one boolean in a named
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import nico.styTool.WallpaperSettingsActivity;

public class SettingsClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    public SettingsClickListener(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Switches the wallpaper's sound; the screen's onRestart and the wallpaper engine read this flag
        SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_MULTI_PROCESS);
        // A missing key reads as false, so the first click stores true.
        boolean soundOn = preferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
        // apply writes to disk in the background, so another process may still read the old value
        // for a short time.
        preferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), !soundOn).apply();
        return true;
    }
}
