package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes count evenly spaced frames of a video between two times (ms), scales each to a thumbnail,
 * writes it as a JPEG into the output folder and hands it to the handler (what 0, a DataBean with
 * the file's path and the frame's time).
 */
public class ExtractTask extends Thread {

    private final int thumbWidth, thumbHeight;
    private final Handler handler;
    private final String sourcePath, outputDir;
    private final long startMs, endMs;
    private final int count;

    public ExtractTask(int thumbWidth, int thumbHeight, Handler handler, String sourcePath,
                       String outputDir, long startMs, long endMs, int count) {
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.handler = handler;
        this.sourcePath = sourcePath;
        this.outputDir = outputDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sourcePath);
            new File(outputDir).mkdirs();
            long step = (endMs - startMs) / count;
            for (int i = 0; i < count; i++) {
                long time = startMs + i * step;
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                File file = new File(outputDir, "frame_" + time + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                Bitmap.createScaledBitmap(frame, thumbWidth, thumbHeight, true)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                DataBean bean = new DataBean();
                bean.text = file.getPath();
                bean.number = time;
                handler.sendMessage(handler.obtainMessage(0, bean));
            }
        } catch (RuntimeException | IOException e) {
            // no video at that path, or the folder can't be written: nothing more to export
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
