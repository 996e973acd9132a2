package com.iflytek.logcatView.crash;

import android.app.Application;

import com.iflytek.logcatView.LogConfig;
import com.iflytek.logcatView.utils.FileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception's stack trace to the log file ("crash" folder), then hands the
 * exception on to the handler that was there before. Installing it twice keeps one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Application application) {
        LogConfig.sApp = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        FileUtils.writeLogToFile("crash", "E", thread.getName(), trace.toString());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
