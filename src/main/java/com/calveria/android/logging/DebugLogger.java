package com.calveria.android.logging;

import android.util.Log;

/** The SDK's debug log: the same log as Logger, from debug messages up. */
public final class DebugLogger extends Logger {
    private static final DebugLogger INSTANCE = new DebugLogger();

    private DebugLogger() {
        super(Log.DEBUG);
    }

    public static DebugLogger getInstance() {
        return INSTANCE;
    }
}
