/*
 * One cached thread pool is shared by every instance, so requests run in parallel on reused
 * threads. Each instance posts results through its own main-looper Handler. fetch is the blocking
 * step done off the main thread, and deliver brings a result back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches a URL's text on a background thread and hands it (or the failure) to a ResponseHandler on the
 * main thread. The returned Future cancels the request (BaseActivity.addRequest does on leaving).
 */
public class RequestManager {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Future<?> request(String url, ResponseHandler handler) {
        return executor.submit(new FetchTask(this, url, handler));
    }

    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read wait at most 15 seconds before a timeout exception reaches the
        // caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // A status of 400 or above fails with an IOException naming the code, e.g. "HTTP 404",
            // and the error body is not read.
            if (connection.getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream. The loop also stops on 0, which a blocking stream
            // returns only for an empty buffer.
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } finally {
            // Runs after success or failure, so the connection is released either way.
            connection.disconnect();
        }
    }

    void deliver(Runnable result) {
        // Posting to the main looper's handler lets the Runnable touch views.
        mainHandler.post(result);
    }
}
