/*
 * Preference click listener that asks the system for a video from any app that can supply content.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import nico.styTool.WallpaperSettingsActivity;

public class PickFileClickListener implements Preference.OnPreferenceClickListener {

    final WallpaperSettingsActivity activity;

    public PickFileClickListener(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The picked video comes back in onActivityResult under request code 1
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        activity.startActivityForResult(intent, 1);
        // Returning true marks the click as handled.
        return true;
    }
}
