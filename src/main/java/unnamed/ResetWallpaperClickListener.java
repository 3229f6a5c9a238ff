/*
 * Preference click listener that resets the device wallpaper to the system default through
 * WallpaperManager.clear. A failed reset only prints its stack trace, and the click still counts
 * as handled.
 */
package unnamed;

import android.app.WallpaperManager;
import android.preference.Preference;

import nico.styTool.WallpaperSettingsActivity;

import java.io.IOException;

public class ResetWallpaperClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    public ResetWallpaperClickListener(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            WallpaperManager.getInstance(activity).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
