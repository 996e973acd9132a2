/*
 * Extracts every entry of a zip archive into a folder with zip4j, after checking that the file is
 * a valid zip. UnZipFolder is the password-less form of unZipFolderWithPwd.
 */
package eeui.android.iflytekHyapp.module.utils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * Unpacks zip files into a folder, with or without a password.
 */
public class ZipUtils {

    public static void UnZipFolder(String zipFileString, String outPathString) throws ZipException {
        unZipFolderWithPwd(zipFileString, outPathString, null);
    }

    public static void unZipFolderWithPwd(String zipFileString, String outPathString, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(zipFileString);
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("not a zip file: " + zipFileString);
        }
        // The password is set only when the archive is encrypted; a password given for a plain
        // archive is ignored.
        if (password != null && zipFile.isEncrypted()) {
            zipFile.setPassword(password);
        }
        zipFile.extractAll(outPathString);
    }
}
