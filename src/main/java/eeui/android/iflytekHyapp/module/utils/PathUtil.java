package eeui.android.iflytekHyapp.module.utils;

import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.ui.eeui_2;

import java.io.File;

/**
 * A path that a page gives, as a file path: "file://" is dropped, and a relative path lies in the
 * pages' folder (the root path that pages are given).
 */
public class PathUtil {

    public static String getPath(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        if (new File(path).isAbsolute()) {
            return path;
        }
        return new File(EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/"), path).getAbsolutePath();
    }
}
