/*
 * Preference click listener that sends the wallpaper settings screen to the wallpaper picker
 * through VideoLiveWallpaper.openWallpaperPicker. It returns true so the click counts as handled.
 */
package unnamed;

import android.preference.Preference;

import mivefen.fragm.VideoLiveWallpaper;
import nico.styTool.WallpaperSettingsActivity;

public class PreferenceClickHandler implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    public PreferenceClickHandler(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        VideoLiveWallpaper.openWallpaperPicker(activity);
        return true;
    }
}
