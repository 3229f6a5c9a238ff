/*
 * Receives one log record: logger name, priority, level, caller label and message.
 */
package unnamed;

public interface LogWriter {
    void log(String loggerName, int priority, int level, String caller, String message);
}
