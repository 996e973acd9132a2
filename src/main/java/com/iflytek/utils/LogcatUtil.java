package com.iflytek.utils;

import android.content.Context;

import java.io.File;

/**
 * Makes the folder of the SDK's log files, "eduai_log" in the app's files folder.
 */
public class LogcatUtil {

    public static void init(Context context) {
        new File(context.getFilesDir(), "eduai_log").mkdirs();
    }
}
