/*
 * Static helpers for storage: turning byte counts into readable text, reading free and total space
 * on the data partition and on external storage, and deleting a file tree. The external queries
 * fall back to the internal figures when external storage isn't fully mounted, so they always
 * return a number. None of the methods keep state.
 */
package com.elmelix.hypermedia.dreambookplayer;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    
//File size conversion
   public static String getFileSize(long size) {
        String readableSize = "";
        // Negative sizes return "0B" with no decimals; all other sizes get two decimals in the
        // default locale, so the separator may be a comma.
        if (size < 0) {
            return "0B";
        }
        // Each step divides by the next power of 1024. Example: 1536 is below 1024*1024, so it
        // prints 1536/1024 = "1.50KB". The GB bound 1024*1024*1024 still fits in an int.
        if (size < 1024) {
            readableSize = String.format(Locale.getDefault(), "%.2fB", (double) size);//Byte
        } else if (size < 1024 * 1024) {
            readableSize = String.format(Locale.getDefault(), "%.2fKB", (double) size / 1024);//KB
        } else if (size < 1024 * 1024 * 1024) {
            readableSize = String.format(Locale.getDefault(), "%.2fMB", (double) size / (1024 * 1024));//MB
        } else {
            readableSize = String.format(Locale.getDefault(), "%.2fGB", (double) size / (1024 * 1024 * 1024));//GB
        }
        return readableSize;
    }
    
    //Is there external storage
    public static boolean externalMemoryAvailable() {
        // Only fully mounted counts; read-only storage returns false, so the external size methods
        // then report internal space.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    // Remaining memory size inside the phone
    @SuppressWarnings("deprecation")
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are held as long, so the product is computed in long and large volumes
        // don't overflow int.
        return availableBlocks * blockSize;
    }
    
    // The total memory size inside the phone
    @SuppressWarnings("deprecation")
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }
    
    // SD card remaining space
    @SuppressWarnings("deprecation")
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return getAvailableInternalMemorySize();
        }
    }
    
    // SD card total space
    @SuppressWarnings("deprecation")
    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return getTotalInternalMemorySize();
        }
    }
    
    /**
     * Delete files recursively
     *
     * @param rootPath File or folder path to be deleted
     * @param isDelete Whether to delete this folder or file
     */
    public static void deleteFolderFile(String rootPath, boolean isDelete) {
        // Null or empty paths do nothing.
        if (!TextUtils.isEmpty(rootPath)) {
            try {
                File file = new File(rootPath);
                // Children are always removed first with isDelete true, so isDelete only decides
                // whether rootPath itself goes; false empties a folder but keeps it.
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (isDelete) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // A folder is removed only if it is empty after its children were
                        // processed, so one file that can't be deleted keeps every folder above
                        // it.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
