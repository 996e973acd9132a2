package com.iflytek.mobilex.utils;

import java.io.File;

/**
 * File helpers of the media code.
 */
public class FileUtils {

    /** True when there is no file at the path or it holds nothing. */
    public static boolean isEmptyFile(String path) {
        return path == null || !new File(path).isFile() || new File(path).length() == 0;
    }
}
