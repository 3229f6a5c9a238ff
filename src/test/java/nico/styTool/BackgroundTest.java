package nico.styTool;

import android.app.Application;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import mivefen.fragm.VideoLiveWallpaper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PrefsStore;
import unnamed.StringDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static File makeVideo(Application app) throws Exception {
        // The host decodes no video: the file stands for a one-second clip registered with ShadowMediaPlayer
        File video = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return video;
    }

    @Test
    public void theWallpaperReadsThePickedVideoAndMutesAndUnmutesOnTheBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = makeVideo(app);
        // as WallpaperSettingsActivity stores the picked video
        PrefsStore.putPreference(app, StringDecoder.decode(new byte[]{}, ""), video.getPath());

        VideoLiveWallpaper wallpaper = Robolectric.setupService(VideoLiveWallpaper.class);
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(app).getHolder();
        engine.onCreate(holder);
        // The sound flag is read under the same hidden key as the path, so playback stops here (VideoWallpaperEngine:38)
        assertThrows(ClassCastException.class, () -> engine.onSurfaceCreated(holder));
        assertEquals(video.getPath(), field(engine, "videoPath"));

        MediaPlayer player = (MediaPlayer) field(engine, "mediaPlayer");
        VideoLiveWallpaper.sendStart(app);
        ShadowLooper.idleMainLooper();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        VideoLiveWallpaper.sendStop(app);
        ShadowLooper.idleMainLooper();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        engine.onDestroy();
    }
}
