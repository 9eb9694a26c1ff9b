/*
 * Each call is checked against the level fixed at construction: a message is dropped when its
 * priority is below that level. A message that passes is printed with its args appended and any
 * stack trace on the lines after it.
 */
package com.calveria.android.logging;

import android.util.Log;

import java.util.Arrays;

/** The SDK's log: writes to logcat under the tag "Shield", from its level (a Log priority) up. */
public class Logger {
    /**
     * The shared INFO-level logger: error and warn output passes through it, while debug output is
     * dropped.
     */
    private static final Logger INSTANCE = new Logger(Log.INFO);
    private final int level;

    protected Logger(int level) {
        this.level = level;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static Logger instance() {
        return INSTANCE;
    }

    public void log(String message, Object... args) {
        print(Log.INFO, null, message, args);
    }

    public void log(Throwable error) {
        // With no message and no args the text is empty, so only the stack trace is printed, after
        // a newline.
        print(Log.ERROR, error, null);
    }

    public void log(Throwable error, String message, Object... args) {
        print(Log.ERROR, error, message, args);
    }

    public void error(Throwable error) {
        print(Log.ERROR, error, null);
    }

    public void error(Throwable error, String message, Object... args) {
        print(Log.ERROR, error, message, args);
    }

    public void debug(String message, Object... args) {
        print(Log.DEBUG, null, message, args);
    }

    public void logException(Throwable error) {
        // Unlike log(Throwable), this prints at WARN (5), so a logger at ERROR drops it.
        print(Log.WARN, error, null);
    }

    private void print(int priority, Throwable error, String message, Object... args) {
        if (priority < level) {
            return;
        }
        // Args are joined by Arrays.toString after a space, e.g. debug("sent", 3) prints "sent
        // [3]". A null message is printed as empty.
        String text = (message == null ? "" : message) + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args));
        Log.println(priority, "Shield", error == null ? text : text + "\n" + Log.getStackTraceString(error));
    }
}
