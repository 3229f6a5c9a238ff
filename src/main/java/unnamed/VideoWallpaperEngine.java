/*
 * Runs a live wallpaper that plays a looping video onto the wallpaper surface. When the surface
 * appears, startPlayback creates a MediaPlayer bound to it, reads the video source and a sound
 * flag from preferences, sets the volume to full or mute, and prepares the player synchronously.
 * Visibility changes pause and resume that player, and it is released when the surface goes away.
 * A VolumeReceiver, registered in onCreate and unregistered in onDestroy, mutes or unmutes the
 * player through the shared mediaPlayer field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

import mivefen.fragm.VideoLiveWallpaper;

import java.io.IOException;

public class VideoWallpaperEngine extends WallpaperService.Engine {

    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    String videoPath;
    private BroadcastReceiver volumeReceiver;
    final VideoLiveWallpaper wallpaper;

    public VideoWallpaperEngine(VideoLiveWallpaper wallpaper) {
        // Engine is an inner class of WallpaperService and needs its enclosing instance
        wallpaper.super();
        this.wallpaper = wallpaper;
    }

    private void startPlayback() {

        mediaPlayer = new MediaPlayer();
        // Relies on surfaceHolder, which onSurfaceCreated assigns before calling this method.
        mediaPlayer.setSurface(surfaceHolder.getSurface());
        try {
            // MODE_MULTI_PROCESS makes the preferences reload from disk, so values written by
            // another process of the app are seen here.
            SharedPreferences sharedPref = wallpaper.getApplicationContext().getSharedPreferences(
                    StringCipher.decode(new byte[]{}, ""), Context.MODE_MULTI_PROCESS);
            videoPath = sharedPref.getString(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
            boolean soundOn = sharedPref.getBoolean(StringCipher.decode(new byte[]{}, ""), false);

            // The path is compared with a decoded string; on a match a short toast is shown, but
            // setup still goes on to the data source below.
            if (videoPath.equals(StringCipher.decode(new byte[]{}, ""))) {
                Toast.makeText(wallpaper.getApplicationContext(), StringCipher.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }

            // The data source comes from PrefsStore, not from the videoPath just read, and is
            // converted with String.valueOf.
            mediaPlayer.setDataSource(String.valueOf(PrefsStore.getPreference(wallpaper.getApplicationContext(), StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""))));
            mediaPlayer.setLooping(true);
            // 1.0 is full volume and 0.0 is silence, on both channels.
            if (soundOn) mediaPlayer.setVolume(1.0f, 1.0f);
            else mediaPlayer.setVolume(0.0f, 0.0f);
            // prepare blocks until the source is ready; an IOException here or from setDataSource
            // is only printed, and the player is then not started.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);

        IntentFilter filter = new IntentFilter(StringCipher.decode(new byte[]{}, ""));
        volumeReceiver = new VolumeReceiver(this);
        // The receiver is registered on the wallpaper service, so onDestroy unregisters it from
        // that same object.
        wallpaper.registerReceiver(volumeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        wallpaper.unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        // surfaceHolder is stored before startPlayback runs, because startPlayback reads it.
        surfaceHolder = holder;
        super.onSurfaceCreated(holder);
        startPlayback();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Releases the player built in startPlayback; a new one is built when the next surface is
        // created.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Resumes or pauses the player that startPlayback created, keeping its position.
        if (visible) {
            mediaPlayer.start();
            SharedPreferences sharedPref = wallpaper.getApplicationContext().getSharedPreferences(
                    StringCipher.decode(new byte[]{}, ""), Context.MODE_MULTI_PROCESS);
            String videoPath2 = sharedPref.getString(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
            videoPath2.equals(videoPath);
        } else mediaPlayer.pause();
    }
}
