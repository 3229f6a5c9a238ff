/*
 * Keeps a static memory cache of bitmaps and a static list of pending load requests. The cache key
 * is the URL plus an optional CacheKey string. enqueueRequest merges a request into an existing
 * one with the same URL and key by attaching its callback; otherwise it appends a new request and
 * trims the list. In both cases it makes sure a single CacheCleaner exists. getBitmap only reads
 * the memory cache through soft references.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class BitmapCache2 {

    static CacheConfig config;

    static {
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.cleanInterval = 5000;
        cacheConfig.maxAge = 20000 - cacheConfig.cleanInterval;
    }

    static LruCache3<String, SoftReference<Bitmap>> memoryCache;
    static File cacheDir;
    static ArrayList<BitmapRequest> requests = new ArrayList<>();
    static ArrayList<BitmapRequest> pendingRequests = new ArrayList<>();
    static BitmapWorker[] workers = new BitmapWorker[3];
    private static CacheCleaner cleaner;
    static boolean cleanerStarted;

    static {
        memoryCache = new LruCache3<>(50);
    }

    /**
     * With no CacheKey the key is the URL alone; otherwise the URL is followed by
     * CacheKey.toString(), e.g. url "a" with width 100 and height 50 gives "a10050".
     */
    static String buildKey(String url, CacheKey key) {
        if (key == null) {
            return url;
        }
        return url + key.toString();
    }

    /**
     * Returns null when nothing is cached under the key or when the garbage collector has cleared
     * the soft reference.
     */
    public static Bitmap getBitmap(String url, CacheKey key) {
        if (memoryCache != null && url != null && memoryCache.get(buildKey(url, key)) != null) {
            return memoryCache.get(buildKey(url, key)).get();
        }
        return null;
    }

    public synchronized static void startCleaner() {
        // The flag plus the synchronized method ensure that only one CacheCleaner, and so one
        // looper thread, is ever created.
        if (!cleanerStarted) {
            cleanerStarted = true;
            cleaner = new CacheCleaner();
        }
    }

    public synchronized static void initCacheDir(Context context) {
        cacheDir = new File(CacheDirs.getDir(context));
    }

    public synchronized static void enqueueRequest(String url, CacheKey key, boolean cacheable, boolean keepInMemory, long expireTime, BitmapCallback callback) {
        if (url == null) {
            return;
        }
        synchronized (requests) {
            boolean found = false;
            int size = requests.size();
            for (int i = 0; i < size; ++i) {
                BitmapRequest r = requests.get(i);

                boolean matchUrl = r.url.equals(url);
                // Keys match when both are null or when CacheKey.equals holds; a null key never
                // matches a non-null one.
                boolean matchKey = (r.key == null && key == null) || (r.key != null && r.key.equals(key));

                if (matchUrl && matchKey) {
                    found = true;

                    // The same callback is not added twice, so each listener is notified once per
                    // request.
                    if (callback != null && r.callbacks.indexOf(callback) == -1) {
                        // add callback
                        r.callbacks.add(callback);
                    }
                    break;
                }
            }
            // A duplicate returns here without creating a second request.
            if (found) {
                startCleaner();
                return; // avoid repeated request
            }
        }

        BitmapRequest request = new BitmapRequest();
        request.url = url;
        request.key = key;
        request.cacheable = cacheable;
        request.keepInMemory = keepInMemory;
        request.expireTime = expireTime;
        if (callback != null) {
            request.callbacks.add(callback);
        }

        synchronized (requests) {
            requests.add(request);
            // Once the list passes 120 entries, the oldest entries at the front are dropped until
            // 100 remain; e.g. the 121st add removes 21 requests without notifying their
            // callbacks.
            if (requests.size() > 120) {
                while (requests.size() > 100) {
                    requests.remove(0);
                }
            }
        }

        startCleaner();
    }
}
