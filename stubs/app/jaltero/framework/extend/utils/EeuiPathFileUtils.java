// Stands in for the eeui framework's file paths (the framework is not served): where a
// hot-updated copy of a bundled page script is kept, under the app's files folder.
package app.jaltero.framework.extend.utils;

import android.content.Context;

import java.io.File;

public class EeuiPathFileUtils {

    public static String getJsCacheFilePath(Context context, String assetPath) {
        return new File(context.getFilesDir(), "jscache/" + assetPath).getAbsolutePath();
    }
}
