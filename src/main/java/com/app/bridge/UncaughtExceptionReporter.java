package com.app.bridge;

import com.app.logging.Logger;

/**
 * Default handler for uncaught exceptions: logs the exception with its stack trace.
 */
public class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "UncaughtExceptionReporter";

    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.error(TAG, "Uncaught exception in thread " + thread.getName(), ex);
    }
}
