/*
 * Background worker that writes the activity's wallpaper bytes to activity.filePath. It reports
 * the outcome to the activity's handler: 555 on success and 444 when any exception occurs.
 */
package unnamed;

import java.io.FileOutputStream;

class SaveFileThread extends Thread {
    final SaveFileLongClickListener listener;

    SaveFileThread(SaveFileLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            FileOutputStream stream = new FileOutputStream(this.listener.activity.filePath);
            // The converted bytes are also kept on the activity, replacing any earlier value.
            this.listener.activity.wallpaperBytes = this.listener.activity.wallpaperToBytes();
            stream.write(this.listener.activity.wallpaperBytes, 0, this.listener.activity.wallpaperBytes.length);
            stream.close();
            this.listener.activity.handler.sendEmptyMessage(555);
        } catch (Exception e) {
            this.listener.activity.handler.sendEmptyMessage(444);
        }

    }
}
