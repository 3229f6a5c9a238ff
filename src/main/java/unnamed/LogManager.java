/*
 * Routes log messages to LogWriter instances registered by name. log prefixes the message with the
 * current thread name and finds the calling source location from the stack trace. It then hands
 * both to the writer registered under loggerName; names with no writer are dropped silently. init
 * sets the tag used in caller labels and error records.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class LogManager {
    private String packageName = "";
    private String tag = "";
    private HashMap<String, LogWriter> loggers = new HashMap<>();

    public LogManager() {
    }

    private String describeCaller(Thread thread) {
        String message = null;
        // The frame just outside LogManager's own frames is the direct caller of log.
        StackTraceElement[] stacks = thread.getStackTrace();
        if (stacks != null && stacks.length > 0) {
            int stackSize = stacks.length;
            int index = stackSize - 1;
            // The scan starts at the outermost frame and stops at the first frame whose inner
            // neighbour belongs to LogManager. If no such frame exists, the outermost frame is
            // used.
            for (int i = stackSize - 1; i > 0; i--) {
                if (LogManager.class.getName().equals(stacks[i - 1].getClassName())) {
                    index = i;
                    break;
                }
            }
            StackTraceElement stack = stacks[index];
            String fileName = stack.getFileName();
            String caller = fileName != null && fileName.length() > 0 ? tag + '/' + fileName : stack.getClassName();
            int lineNumber = stack.getLineNumber();
            String line = String.valueOf(lineNumber);
            // A negative line number means the line is unknown or the method is native, so the
            // method name is used instead, or "Unknown Source" if that is empty.
            if (lineNumber < 0) {
                line = stack.getMethodName();
                if (line == null || line.length() <= 0) {
                    line = "Unknown Source";
                }
            }
            message = caller + '(' + line + ')';
        } else {
            // An empty stack trace falls back to the tag alone.
            message = tag;
        }
        return message;
    }

    private String formatMessage(Thread thread, String message) {
        // E.g. thread "main" and message "hi" give "main hi".
        return String.format("%s %s", thread.getName(), message);
    }

    public int log(String loggerName, int priority, int level, String message) {
        Thread thread = Thread.currentThread();
        message = formatMessage(thread, message);
        String caller = describeCaller(thread);
        LogWriter writer = loggers.get(loggerName);
        if (writer != null) {
            writer.log(loggerName, priority, level, caller, message);
        }
        // Returns 0 whether or not a writer was found.
        return 0;
    }

    /**
     * 通过包名初始化TAG
     */
    public void init(Context context) {
        packageName = context.getPackageName();
        // An empty package name leaves the tag at its previous value, which is empty initially.
        if(TextUtils.isEmpty(packageName)){
            packageName = "";
        } else {
            tag = packageName;
        }
    }

    public void logError(String loggerName, String message) {
        LogWriter writer = loggers.get(loggerName);
        if (writer != null) {
            // Skips the thread prefix and the stack lookup, and passes the tag as the caller, with
            // Log.ERROR priority and level 2.
            writer.log(loggerName, Log.ERROR, 2, tag, message);
        }
    }

    public void register(String loggerName, LogWriter writer) {
        // Registering the same name again replaces the earlier writer.
        loggers.put(loggerName, writer);
    }
}
