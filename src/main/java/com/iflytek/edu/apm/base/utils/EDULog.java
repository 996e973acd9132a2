package com.iflytek.edu.apm.base.utils;

import android.util.Log;

/**
 * The EDU log SDK's own log.
 */
public class EDULog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
