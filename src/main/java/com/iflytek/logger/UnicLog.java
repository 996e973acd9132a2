package com.iflytek.logger;

import android.util.Log;

/**
 * The media helpers' log: lines go to logcat.
 */
public class UnicLog {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
