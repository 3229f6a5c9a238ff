/*
 * Plays a media file chosen in shared preferences on the wallpaper surface through one
 * MediaPlayer. surfaceCreated stores the holder and calls startPlayback, which releases any old
 * player, rereads the path, volume, looping and tap settings, and starts a new player. Hiding
 * pauses playback and showing resumes it, guarded by the playing, started and resumeAllowed flags;
 * on each show, preferences that differ from the cached fields force a full restart. With
 * tap-to-pause on, three quick taps toggle the player.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.IOException;

import nico.styTool.CubeWallpaper1;

public class LiveWallpaperEngine extends WallpaperService.Engine implements SurfaceHolder.Callback
{
    /**
     * Set once a player has been prepared and started; cleared on destroy or when an existing
     * player is rebuilt.
     */
    boolean playing;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;
    WallpaperService service;
    /**
     * Whether playback is meant to be running now; visibility changes and taps flip it alongside
     * pause and start.
     */
    boolean started;
    boolean volumeOn;
    final CubeWallpaper1 wallpaper;
    String musicPath;
    boolean looping;
    boolean tapToPause;
    long lastTapTime;
    int tapCount;
    /**
     * Cleared when taps pause playback, so hiding or showing leaves the player alone until taps
     * resume it.
     */
    boolean resumeAllowed;

    public LiveWallpaperEngine(CubeWallpaper1 wallpaper1, WallpaperService wallpaperService)
    {
        // Engine is an inner class of WallpaperService, so its constructor needs the enclosing
        // service instance, supplied here by the wallpaper.
        wallpaper1.super();
        playing = false;
        started = false;
        volumeOn = false;
        looping = true;
        tapToPause = false;
        tapCount = 0;
        resumeAllowed = true;
        pendingRestart = 0;
        unusedCounter = 0;
        wallpaper = wallpaper1;
        service = wallpaperService;
    }

    public void startPlayback()
    {
        // A previous player is reset and released first, so only one player is bound to the
        // surface.
        if(mediaPlayer != null)
        {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;
            started = false;
        }
        mediaPlayer = new MediaPlayer();
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        mediaPlayer.setAudioStreamType(3);
        mediaPlayer.setLooping(true);
        // surfaceHolder must already be set; surfaceCreated assigns it before calling this method.
        mediaPlayer.setSurface(surfaceHolder.getSurface());
        try
        {
            // Mode 4 is MODE_MULTI_PROCESS, so values written by another process are reloaded.
            SharedPreferences sharedpreferences = service.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), 4);
            musicPath = sharedpreferences.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[0], ""));
            volumeOn = sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
            looping = sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
            tapToPause = sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
            // Matching the default only shows a toast; setDataSource still runs, and an exception
            // it throws is caught below.
            if(musicPath.equals(StringDecoder.decode(new byte[0], "")))
            {
                Toast.makeText(service, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
            mediaPlayer.setDataSource(musicPath);
            if(!volumeOn)
            {
                mediaPlayer.setVolume(0.0F, 0.0F);
            }
            // prepare blocks until the source is ready; if any step throws, the flag updates below
            // are skipped.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing = true;
            started = true;
        }
        catch(IllegalArgumentException e) { }
        catch(IOException e) { }
        catch(IllegalStateException e) { }
        // The error listener is attached whether or not setup succeeded.
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
    }

    @Override
    public void onCreate(SurfaceHolder surfaceholder)
    {
        super.onCreate(surfaceholder);
        setTouchEventsEnabled(true);
        surfaceholder.addCallback(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(mediaPlayer != null)
        {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
    }

    @Override
    public void onTouchEvent(MotionEvent motionevent)
    {
        // Three taps within 500 ms toggle playback
        if(motionevent.getAction() == 0 && tapToPause)
        {
            // Action 0 is ACTION_DOWN, so each touch counts once.
            tapCount++;
            // A tap more than 500 ms after the first restarts the count: taps at 0 and 600 ms
            // leave a count of 1 with the window starting at 600.
            if(tapCount > 1 && System.currentTimeMillis() - lastTapTime > 500L)
            {
                tapCount = 1;
            }
            if(tapCount == 1)
            {
                lastTapTime = System.currentTimeMillis();
            }
            if(tapCount == 3)
            {
                tapCount = 0;
                // The whole sequence must fit within 500 ms of its first tap; taps at 0, 200 and
                // 400 ms toggle, while 0, 300 and 550 ms start a new count instead.
                if(System.currentTimeMillis() - lastTapTime < 500L)
                {
                    if(mediaPlayer.isPlaying())
                    {
                        resumeAllowed = false;
                        started = false;
                        mediaPlayer.pause();
                    } else
                    {
                        started = true;
                        resumeAllowed = true;
                        mediaPlayer.start();
                    }
                }
            }
        }
        super.onTouchEvent(motionevent);
    }

    @Override
    public void onVisibilityChanged(boolean flag)
    {
        super.onVisibilityChanged(flag);
        if(flag)
        {
            // Resumes only a player that was started, is paused and was not paused by taps; a
            // pendingRestart of 1 rebuilds it instead.
            if(playing && !started && resumeAllowed)
            {
                if(pendingRestart == 1)
                {
                    startPlayback();
                    pendingRestart = 0;
                } else
                {
                    started = true;
                    mediaPlayer.start();
                }
            }
            SharedPreferences sharedpreferences = service.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), 4);
            // Restart playback when the stored settings differ from the current ones
            if(!sharedpreferences.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[0], "")).equals(musicPath)
                    || looping != sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true)
                    || volumeOn != sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false)
                    || tapToPause != sharedpreferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false))
            {
                // startPlayback reloads the fields from preferences, so later checks compare
                // against the new settings.
                startPlayback();
                Toast.makeText(service, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if(playing && started && resumeAllowed)
        {
            // Hiding pauses only a running player that taps did not pause.
            started = false;
            // When looping, the player rewinds so it resumes from the beginning.
            if(looping)
            {
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.pause();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        // The holder is stored before startPlayback because the new player draws on its surface.
        surfaceHolder = surfaceholder;
        super.onSurfaceCreated(surfaceholder);
        startPlayback();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        super.onSurfaceDestroyed(surfaceholder);
    }

    /**
     * When 1, the next resumable show rebuilds the player instead of resuming it; it is then reset
     * to 0.
     */
    int pendingRestart;
    int unusedCounter;
}
