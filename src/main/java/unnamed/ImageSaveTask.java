/*
 * Runnable that, when run, saves the bitmap it was built with through ImageSaver, using the
 * activity and the DEFAULT target.
 */
package unnamed;

import android.graphics.Bitmap;

import mivefen.Activity.Main9Activity;

public class ImageSaveTask implements Runnable {
    final Main9Activity activity;
    final Bitmap bitmap;

    public ImageSaveTask(Main9Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ImageSaver.saveBitmap(this.activity, this.bitmap, ImageSaveTarget.DEFAULT);
    }
}
