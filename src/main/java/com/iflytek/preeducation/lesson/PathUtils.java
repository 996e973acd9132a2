package com.iflytek.preeducation.lesson;

import android.content.Context;

import com.iflytek.library_base.BaseApplication;
import com.iflytek.library_common.db.DBUtils;
import com.iflytek.utils.FileUtils;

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

    /**
     * Clears the lesson cache off the calling thread: the download records, then the lesson
     * folder; a step that fails is told as clearError, and nothing after it runs.
     */
    public static void clearCache(ICacheClearListener listener) {
        new Thread(() -> {
            try {
                DBUtils.deleteAllDownloadRes();
                listener.clearDatabaseDone();
                File base = new File(getBaseSavePath());
                if (base.exists() && !FileUtils.deleteDirection(base.getPath())) {
                    listener.clearError();
                    return;
                }
                listener.clearFilesDone();
            } catch (Exception e) {
                listener.clearError();
            }
        }).start();
    }
}
