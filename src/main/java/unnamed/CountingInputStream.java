package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that counts the number of bytes read.
 */
public class CountingInputStream extends InputStream {
    /** The count of bytes that have passed. */
    private long count;

    /** The count of bytes at the last mark. */
    private long markCount;

    /** The InputStream to be counted. */
    private InputStream in;

    /**
     * Optional; when null, reads are still counted but nobody is notified.
     */
    private ProgressListener listener;

    /**
     * Constructs a new {@link CountingInputStream} wrapping the supplied input stream.
     *
     * @param in
     *            The {@link InputStream} to wrap; must not be null.
     */
    public CountingInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    @Override
    public void mark(int readlimit) {
        in.mark(readlimit);
        this.markCount = this.count;
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        int result = in.read();
        // End of stream (-1) is neither counted nor reported.
        if (result >= 0) {
            ++this.count;
            if(listener != null){
                // The listener receives the running total, not the bytes of this call.
                listener.onProgress(count);
            }
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = in.read(b, off, len);
        // Only positive results count, so -1 at end and zero-length reads never notify the
        // listener.
        if (result > 0) {
            this.count += result;
            if(listener != null){
                listener.onProgress(count);
            }
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        in.reset();
        this.count = this.markCount;
    }

    @Override
    public long skip(long n) throws IOException {
        return in.skip(n);
    }
}
