/*
 * Preference click listener for the wallpaper settings screen that hands a fixed decoded string to
 * the activity's openUri.
 */
package unnamed;

import android.preference.Preference;

import nico.styTool.WallpaperSettingsActivity;

public class OpenUriClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    public OpenUriClickListener(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.openUri(StringDecoder.decode(new byte[]{}, ""));
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
