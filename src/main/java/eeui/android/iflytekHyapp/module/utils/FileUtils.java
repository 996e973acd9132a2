package eeui.android.iflytekHyapp.module.utils;

import android.content.Context;

import java.io.File;

/**
 * Files that modules keep: deleting a file or folder, and the path of a file in the app's folder
 * on shared storage.
 */
public class FileUtils {

    /** Deletes the file, or the folder with all it holds; false when something stays. */
    public static boolean delete(String path) {
        return com.iflytek.utils.FileUtils.deleteDirection(path);
    }

    /** The path of a file of that name in the app's folder on shared storage (its files folder without one). */
    public static String getFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** The name of the file that the path names, with its extension: "a/b/c.mp3" gives "c.mp3". */
    public static String parseFileNameWithFormatFrom(String path) {
        return new File(path).getName();
    }
}
