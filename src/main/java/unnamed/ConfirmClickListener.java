/*
 * Button handler for a notice dialog in WallpaperSettingsActivity. It writes false under a
 * preferences key and saves with apply, which writes asynchronously and does not block the UI
 * thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import nico.styTool.WallpaperSettingsActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    final WallpaperSettingsActivity activity;
    final SharedPreferences preferences;

    public ConfirmClickListener(WallpaperSettingsActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The notice shows until it has been confirmed once
        preferences.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
    }
}
