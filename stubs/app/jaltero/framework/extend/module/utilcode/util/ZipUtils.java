// Stands in for eeui's copy of AndroidUtilCode's ZipUtils (not served): unzips a file into a
// folder with java.util.zip; the answer is the files and folders written, null without a path.
package app.jaltero.framework.extend.module.utilcode.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        if (zipFilePath == null || destDirPath == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDirPath, entry.getName());
                files.add(out);
                if (entry.isDirectory()) {
                    if (!out.isDirectory() && !out.mkdirs()) {
                        throw new IOException("can't make " + out);
                    }
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("can't make " + parent);
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream to = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        to.write(buffer, 0, read);
                    }
                }
            }
        }
        return files;
    }
}
