package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * What Main3Activity shows of the picked video: its width and height, its path and its length (ms).
 * A path that is missing or holds no video leaves every figure 0.
 */
public class FileExtractor {

    private final String path;
    private MediaMetadataRetriever retriever;
    private long size;

    public FileExtractor(String path) {
        this.path = path;
    }

    public void open() {
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            close();
        }
    }

    public int getWidthCount() {
        return (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getHeightCount() {
        return (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** Reads the length and lets the video go. */
    public void readInfo() {
        size = read(MediaMetadataRetriever.METADATA_KEY_DURATION);
        close();
    }

    public String getPath() {
        return path;
    }

    /** The length of the video in milliseconds. */
    public long getSize() {
        return size;
    }

    private long read(int key) {
        String value = retriever == null ? null : retriever.extractMetadata(key);
        return value == null ? 0 : Long.parseLong(value);
    }

    private void close() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
            }
            retriever = null;
        }
    }
}
