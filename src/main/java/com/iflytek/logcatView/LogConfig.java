/*
 * Process-wide logging settings held in mutable static fields, written by Logcat.init and
 * LogUtils.setDebug and read by the logging code. Until they are set, every flag except
 * isClearExpired is false.
 */
package com.iflytek.logcatView;

import android.app.Application;

public class LogConfig {
    public static Application sApp;

    public static String LOG_FILE_DIR = "logcat";
    public static String LOG_FILE_NAME = "log_auto";
    public static int LOG_FILE_EXPIRED_DAYS = 1;
    public static boolean isDebug;
    public static boolean isClearExpired=true;
    public static boolean isCrashCapture;
    public static boolean isHttpDebug;
}
