package com.calveria.android.internal;

/** The SDK's log at a level given per call (Shield.LOG_LEVEL). */
public final class Logger extends com.calveria.android.logging.Logger {
    public Logger(int level) {
        super(level);
    }

    public static Logger withLevel(int level) {
        return new Logger(level);
    }

    public static Logger forLevel(int level) {
        return withLevel(level);
    }
}
