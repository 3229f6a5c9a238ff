package unnamed;

import mivefen.fragm.VideoLiveWallpaper;
import nico.styTool.WallpaperSettingsActivity;

public class LiveWallpaperRunnable implements Runnable {

    final WallpaperSettingsActivity activity;

    public LiveWallpaperRunnable(WallpaperSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoLiveWallpaper.openWallpaperPicker(activity);
    }
}
