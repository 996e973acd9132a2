package com.iflytek.preeducation.lesson;

import android.content.Context;

import com.iflytek.library_base.BaseApplication;

import java.io.File;

/**
 * Where lesson resources are kept: one folder per resource type under the app's lesson folder.
 */
public class PathUtils {

    /** The lesson folder, on external storage when there is one, else in the app's files. */
    public static String getBaseSavePath() {
        Context context = BaseApplication.Companion.getAppContext();
        File root = context.getExternalFilesDir(null);
        return new File(root != null ? root : context.getFilesDir(), "lesson").getAbsolutePath();
    }

    /** The folder of one resource type, made when missing, ending in "/" as callers append names to it. */
    public static String getSavePath(int resourceType) {
        File dir = new File(getBaseSavePath(), String.valueOf(resourceType));
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
