/*
 * Writes the upload code's debug and error lines to Android's log under one tag.
 */
package com.iflytek.edu.upload.newer.log;

import android.util.Log;

/**
 * The uploads' log.
 */
public class EDUUploadLog {
    private static final String TAG = "EDUUpload";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
