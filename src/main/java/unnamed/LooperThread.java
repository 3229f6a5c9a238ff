/*
 * A thread that prepares an Android Looper and runs its message loop. getLooper lets other threads
 * block until the looper exists. run publishes the looper under the thread's monitor and wakes any
 * waiters, then sets the priority, calls onLooperPrepared and loops.
 */
package unnamed;

import android.os.Looper;

public class LooperThread extends Thread {
    private Looper looper;
    private int threadId = -1;
    private int priority = 0;

    public Looper getLooper() {
        // Returns null before start() or after the thread has ended, so callers must start the
        // thread first.
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    // Interrupts are ignored and the wait simply continues.
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    protected void onLooperPrepared() {
    }

    @Override
    public void run() {
        threadId = android.os.Process.myTid();
        Looper.prepare();
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(priority);
        onLooperPrepared();
        Looper.loop();
        threadId = -1;
    }
}
