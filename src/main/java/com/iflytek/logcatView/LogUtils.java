/*
 * Logging front end. Each level method prints to Logcat and passes the same entry to FileUtils to
 * be written to a file, but only while LogConfig.isDebug is true; otherwise the call does nothing.
 * The two-argument forms store their tag in the shared TAG field, so a later one-argument call
 * reuses the last tag passed by any caller. setDebug is the single switch that sets the
 * configuration these methods read.
 */
package com.iflytek.logcatView;

import android.app.Application;
import android.util.Log;

import com.iflytek.logcatView.core.LogcatView;
import com.iflytek.logcatView.crash.CrashHandler;
import com.iflytek.logcatView.utils.FileUtils;
import com.iflytek.logcatView.utils.MessageInfo;

public class LogUtils {

    private static final String ERROR = "E";
    private static final String WARN = "W";
    private static final String INFO = "I";
    private static final String DEBUG = "D";
    private static final String VERBOSE = "V";

    /**
     * Starts as "LogUtils" and is overwritten by every tagged call made while debug is on.
     */
    public static String TAG = LogUtils.class.getSimpleName();


    /**
     * Ties crash capture, expired-log clearing and LogcatView's unfiltered mode to one flag; the
     * crash handler is initialized only when the flag is true.
     */
    public static void setDebug(Application application, boolean isDebug) {
        LogConfig.sApp = application;
        LogConfig.isDebug = isDebug;
        LogConfig.isCrashCapture = isDebug;
        LogConfig.isClearExpired = isDebug;
        LogcatView.isNoFilter = isDebug;
        if (LogConfig.isCrashCapture){
            CrashHandler.getInstance().init(application);
        }
    }

    public static void v(String text) {
        LogUtils.v(TAG, text);
    }

    public static void v(String tag, String text) {
        // With debug off the whole body is skipped, including the TAG update, so the shared tag
        // changes only while logging is active.
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.v(tag, text);
            sendMessage(LogConfig.LOG_FILE_DIR, VERBOSE, TAG, text, 1);
        }
    }

    public static void d(String text) {
        LogUtils.d(TAG, text);
    }

    public static void d(String tag, String text) {
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.d(tag, text);
            sendMessage(LogConfig.LOG_FILE_DIR, DEBUG, TAG, text, 1);
        }
    }

    public static void i(String text) {
        LogUtils.i(TAG, text);
    }

    public static void i(String tag, String text) {
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.i(tag, text);
            sendMessage(LogConfig.LOG_FILE_DIR, INFO, TAG, text, 1);
        }
    }

    public static void w(String text) {
        LogUtils.w(TAG, text);
    }

    public static void w(String tag, String text) {
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.w(tag, text);
            sendMessage(LogConfig.LOG_FILE_DIR, WARN, TAG, text, 1);
        }
    }

    public static void e(String text) {
        LogUtils.e(TAG, text);
    }

    public static void e(Exception e) {
        LogUtils.e(TAG, e);
    }

    public static void e(String tag, String text) {
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.e(tag, text);
            sendMessage(LogConfig.LOG_FILE_DIR, ERROR, TAG, text, 1);
        }
    }

    /**
     * Uses the exception message as the text; the stack trace goes to Logcat only, because the
     * file entry receives just the text.
     */
    public static void e(String tag, Exception e) {
        LogUtils.e(tag, e.getMessage(), e);
    }

    public static void e(String tag, String text, Exception e) {
        if (LogConfig.isDebug) {
            TAG = tag;
            Log.e(tag, text, e);
            sendMessage(LogConfig.LOG_FILE_DIR, ERROR, TAG, text, 1);
        }
    }

    /**
     * Packs the entry into a MessageInfo whose directory is read from LogConfig.LOG_FILE_DIR at
     * call time, so a later setLogFileDir changes where subsequent entries are written.
     */
    private static void sendMessage(String dir, String priority, String tag, String text, int showNum) {
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setDir(dir);
        msgInfo.setPriority(priority);
        msgInfo.setTag(tag);
        msgInfo.setText(text);
        FileUtils.writeLogToFile(msgInfo);
    }

}
