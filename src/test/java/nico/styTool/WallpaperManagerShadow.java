package nico.styTool;

import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of WallpaperManager for the tests and the start command (robolectric.properties names it).
 * Robolectric 4.18.1's own shadow of it names android.app.wallpaper.WallpaperDescription (SDK 36), which the
 * SDK 35 jar lacks, so WallpaperManager cannot even load under it. This one hands out the wallpaper that a test
 * sets and counts the calls of clear().
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    public static Drawable wallpaper;
    public static int clears;

    @Implementation
    protected void __constructor__(IWallpaperManager service, Context context, Handler handler) {
    }

    @Implementation
    protected Drawable getDrawable() {
        return wallpaper;
    }

    @Implementation
    protected void clear() {
        clears++;
    }
}
