package nico.styTool;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow for WallpaperManager. Robolectric 4.18.1's own shadow of it names
 * android.app.wallpaper.WallpaperDescription (SDK 36), which the SDK 35 jar lacks, so WallpaperManager
 * cannot even load under it; this one takes its place and counts the calls of clear().
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    static int clears;

    @Implementation
    protected void clear() {
        clears++;
    }
}
