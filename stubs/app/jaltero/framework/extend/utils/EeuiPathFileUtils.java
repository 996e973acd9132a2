// Stands in for the eeui framework's file paths (the framework is not served): where a
// hot-updated copy of a bundled page script is kept, and the folders and files that pages keep,
// all under the app's files folder.
package app.jaltero.framework.extend.utils;

import android.content.Context;

import java.io.File;

public class EeuiPathFileUtils {

    public static String getJsCacheFilePath(Context context, String assetPath) {
        return new File(context.getFilesDir(), "jscache/" + assetPath).getAbsolutePath();
    }

    /** A folder under the app's files folder, made if missing; the path ends in a separator. */
    public static String getFilePath(Context context, String dir) {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    /** A file in a folder under the app's files folder; the folder is made if missing. */
    public static String getFilePath(Context context, String dir, String name) {
        return new File(getFilePath(context, dir), name).getAbsolutePath();
    }
}
