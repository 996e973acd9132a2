/*
 * Reads the Android release string and the device model from Build.
 */
package com.iflytek.utils;

import android.os.Build;

public class EduAISystemUtils {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
