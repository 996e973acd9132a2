package com.iflytek.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class EduAIAppUtils {

    /**
     * The version name of the app, "" when it can't be read.
     */
    public static String getAppVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    /**
     * The version name of the named package (the app's process carries its package's name).
     */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
