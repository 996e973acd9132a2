// Stands in for eeui's copy of AndroidUtilCode's ZipUtils (not served): unzips a file into a
// folder, handed on to zip4j; the answer is the files and folders written, null without a path.
package app.jaltero.framework.extend.module.utilcode.util;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        if (zipFilePath == null || destDirPath == null) {
            return null;
        }
        try {
            ZipFile zip = new ZipFile(zipFilePath);
            if (!zip.isValidZipFile()) {
                throw new IOException("not a zip file: " + zipFilePath);
            }
            zip.extractAll(destDirPath);
            List<File> files = new ArrayList<>();
            for (Object header : zip.getFileHeaders()) {
                files.add(new File(destDirPath, ((FileHeader) header).getFileName()));
            }
            return files;
        } catch (ZipException e) {
            throw new IOException(e);
        }
    }
}
