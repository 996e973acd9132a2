/*
 * Passes log lines to android.util.Log. The forms without a tag use AIConfig.TAG, and
 * String.valueOf turns a null message into "null".
 */
package com.iflytek.logging;

import android.util.Log;

import com.iflytek.config.AIConfig;

/**
 * The SDK's log: Android's log under the SDK tag when none is given.
 */
public class Logcat {

    public static void d(String msg) {
        Log.d(AIConfig.TAG, String.valueOf(msg));
    }

    /**
     * Accepts any object and logs its toString, or "null".
     */
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(AIConfig.TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Logs the throwable's stack trace with no message text.
     */
    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String msg) {
        Log.e(AIConfig.TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // Logs an empty message followed by the stack trace under the SDK tag.
        Log.e(AIConfig.TAG, "", t);
    }
}
