/*
 * Live wallpaper service that creates a new LiveWallpaperEngine on each onCreateEngine call,
 * passing itself as both arguments.
 */
package nico.styTool;

import android.service.wallpaper.WallpaperService;

import unnamed.LiveWallpaperEngine;

public class CubeWallpaper1 extends WallpaperService {
    public WallpaperService.Engine onCreateEngine() {
        return new LiveWallpaperEngine(this, CubeWallpaper1.this);
    }
    public void onDestroy() {
        super.onDestroy();
    }

}
