package nico.styTool;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import mivefen.fragm.VideoLiveWallpaper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PickFileClickListener;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.ToastOverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private static Object field(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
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
        // where WallpaperSettingsActivity:157 would store the picked video (that screen stops before it: see below)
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

    @Test
    public void theSettingsScreenShowsItsNoticeOnceAndPicksAVideo() throws Exception {
        WallpaperSettingsActivity screen = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());
        Robolectric.buildActivity(WallpaperSettingsActivity.class).setup();
        assertSame(notice, ShadowDialog.getLatestDialog());

        // The five items are looked up under one hidden key (WallpaperSettingsActivity:78-87), so the pick
        // item's own listener is not on it: it is called as a click on that item would
        File video = makeVideo(screen.getApplication());
        int clears = WallpaperManagerShadow.clears;
        new PickFileClickListener(screen).onPreferenceClick(screen.thirdPreference);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // FileUtil knows the path of no scheme (its scheme names are hidden), so storing the path stops at
        // WallpaperSettingsActivity:157, after the wallpaper was cleared and the picker was set to open
        assertThrows(NullPointerException.class, () -> shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video))));
        assertEquals(clears + 1, WallpaperManagerShadow.clears);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName(screen, VideoLiveWallpaper.class), picker.getExtras().get(StringDecoder.decode(new byte[]{}, "")));
    }

    @Test
    public void theWatcherShowsThePackageAndClassOfTheWindowInFront() throws Exception {
        WatchingAccessibilityService service = Robolectric.setupService(WatchingAccessibilityService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.notes");
        event.setClassName("com.example.notes.EditActivity");
        service.onAccessibilityEvent(event);

        View overlay = (View) field(ToastOverlay.class, "overlayView");
        assertEquals("com.example.notes\ncom.example.notes.EditActivity", ((TextView) overlay.findViewById(R.id.wb)).getText().toString());
        // The window manager is looked up under a hidden name (ToastOverlay:27), so the overlay is never added
        assertNull(overlay.getParent());
    }
}
