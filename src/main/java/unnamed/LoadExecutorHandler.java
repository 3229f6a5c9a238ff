package unnamed;

import android.os.Handler;
import android.os.Message;

/** ImageLoader2's background handler: hands the next queued load to the pool, as many at once as it has threads. */
class LoadExecutorHandler extends Handler {

    final LooperThread2 owner;

    LoadExecutorHandler(LooperThread2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.loader.threadPool.execute(owner.loader.takeTask());
        try {
            owner.loader.threadLimit.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
