/*
 * Handles broadcasts for the wallpaper engine by reading an int extra, with -1 when the extra is
 * absent. Code 110 mutes the engine's current MediaPlayer, 111 sets it to full volume, and any
 * other value does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

class VolumeReceiver extends BroadcastReceiver {
    final VideoWallpaperEngine engine;

    VolumeReceiver(VideoWallpaperEngine engine) {
        this.engine = engine;
    }

    public void onReceive(Context context, Intent intent) {
        MediaPlayer player;
        switch (intent.getIntExtra(StringCipher.decode(new byte[]{}, ""), -1)) {
            case 110:
                // The field is read at receive time, so the change applies to whichever player the
                // engine holds at that moment.
                player = engine.mediaPlayer;
                player.setVolume(0.0f, 0.0f);
                break;
            case 111:
                player = engine.mediaPlayer;
                player.setVolume(1.0f, 1.0f);
                break;
        }
    }
}
