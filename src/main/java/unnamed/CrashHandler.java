package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, tells the listener when there is one, and hands the crash on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler listener;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler listener) {
        this.context = context;
        this.listener = listener;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void init(Context context, Thread.UncaughtExceptionHandler listener) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context.getApplicationContext(), listener));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(context.getPackageName(), "crash in " + thread.getName(), throwable);
        if (listener != null) {
            listener.uncaughtException(thread, throwable);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
