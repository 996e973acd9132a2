package eeui.android.iflytekHyapp.module.sync.util;

import java.io.File;

/**
 * Files of the synchronised resources.
 */
public class FileUtil {

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).isFile();
    }
}
