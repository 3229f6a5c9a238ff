/*
 * Live wallpaper service whose engines are all created as VideoWallpaperEngine instances bound to
 * this service. Its static helpers let other components act on it without a reference. sendStop
 * and sendStart broadcast one shared action under the same extra key, and openWallpaperPicker
 * starts an activity that carries this service's ComponentName.
 */
package mivefen.fragm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.widget.Toast;

import unnamed.StringDecoder;
import unnamed.VideoWallpaperEngine;

public class VideoLiveWallpaper extends WallpaperService {
    public static final String actionName = StringDecoder.decode(new byte[]{}, "");

    public static final String extraKey = StringDecoder.decode(new byte[]{}, "");

    /**
     * The two broadcasts differ only in the integer stored under extraKey: 111 here, 110 in
     * sendStart.
     */
    public static void sendStop(Context context) {
        Intent intent = new Intent(actionName);
        intent.putExtra(extraKey, 111);
        context.sendBroadcast(intent);
    }

    public static void sendStart(Context context) {
        Intent intent = new Intent(actionName);
        intent.putExtra(extraKey, 110);
        context.sendBroadcast(intent);
    }

    public static void openWallpaperPicker(Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        intent.putExtra(StringDecoder.decode(new byte[]{}, ""), new ComponentName(context, VideoLiveWallpaper.class));
        // If no activity accepts the intent, startActivity throws; the error is logged and a short
        // toast is shown instead of crashing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoWallpaperEngine(this);
    }
}
