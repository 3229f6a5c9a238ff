/*
 * Runs periodic maintenance on its own looper thread, with the first message scheduled 20 seconds
 * after construction. Each message evicts memory-cache entries older than one minute and logs the
 * cache and request-list sizes. It then reschedules itself 20 seconds later while cleanerStarted
 * is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CacheCleaner implements Handler.Callback {
    private Handler handler;

    public CacheCleaner() {
        LooperThread looperThread = new CallbackThread(this);
        looperThread.start();

        handler = new Handler(looperThread.getLooper(), this);
        handler.sendEmptyMessageDelayed(1, 20000L);
    }

    /**
     * Fills only empty worker slots; slot 0 is marked primary, and each thread is named "worker i"
     * by its index.
     */
    final void startWorkers() {
        for (int i = 0; i < BitmapCache2.workers.length; ++i) {
            if (BitmapCache2.workers[i] == null) {
                BitmapCache2.workers[i] = new BitmapWorker();
                BitmapCache2.workers[i].setName("worker " + i);
                BitmapCache2.workers[i].primary = i == 0;
                BitmapCache2.workers[i].start();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (BitmapCache2.memoryCache != null) {
            BitmapCache2.memoryCache.evictOlderThan(System.currentTimeMillis() - 60000L);
        }

        int cachePoolSize = BitmapCache2.memoryCache == null ? 0 : BitmapCache2.memoryCache.size();
        MobLogger.getInstance().d(">>>> BitmapProcessor.cachePool: " + cachePoolSize);

        int reqListSize = BitmapCache2.requests == null ? 0 : BitmapCache2.requests.size();
        MobLogger.getInstance().d(">>>> BitmapProcessor.reqList: " + reqListSize);

        // Clearing cleanerStarted ends the loop, because no further message is queued.
        if (BitmapCache2.cleanerStarted) {
            this.handler.sendEmptyMessageDelayed(1, 20000L);
        }
        return false;
    }
}
