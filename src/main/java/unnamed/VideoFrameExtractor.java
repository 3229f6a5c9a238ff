/*
 * Samples frames from a video file between two times given in seconds, taking the set number of
 * frames per second, and scales each frame to an optional size. Frames accumulate in one list,
 * which every extractFrames call appends to and returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameExtractor {
    private List<Bitmap> frames = new ArrayList<>();

    private int scaleWidth = 0;
    private int scaleHeight = 0;
    private int startTime = 0;
    private int endTime = 0;
    private int frameRate = 5;

    private Bitmap scaleBitmap(Bitmap src) {
        // A width or height of 0 or less keeps that dimension of the source frame.
        int newWidth = scaleWidth > 0 ? scaleWidth : src.getWidth();
        int newHeight = scaleHeight > 0 ? scaleHeight : src.getHeight();
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    public void setTimeRange(int startSeconds, int endSeconds) {
        startTime = startSeconds;
        endTime = endSeconds;
    }

    public List<Bitmap> extractFrames(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);

        // Integer division happens before widening: at the default rate of 5 the step is 200000
        // microseconds, and a rate of 0 throws ArithmeticException.
        double increment = 1000000 / frameRate;

        // times are in seconds, the retriever expects microseconds
        for (double frameTime = startTime * 1000000L; frameTime < endTime * 1000000L; frameTime += increment) {
            // Frames the retriever cannot produce come back null and are skipped, so the list may
            // hold fewer frames than the time range implies.
            Bitmap bitmap = retriever.getFrameAtTime((long) frameTime, MediaMetadataRetriever.OPTION_CLOSEST);
            if (bitmap != null) {
                frames.add(scaleBitmap(bitmap));
            }
        }

        return frames;
    }

    public void setFrameRate(int count) {
        frameRate = count;
    }

    public void setSize(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
    }
}
