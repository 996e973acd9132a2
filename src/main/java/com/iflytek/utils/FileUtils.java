/*
 * Wraps java.io file operations that report failure as false or a logged error instead of
 * throwing, and runs one background file reader at a time. readOfflineDelay starts a thread and
 * records it in offlineThread. The thread keeps reading only while it is still the recorded
 * thread, so starting another read or calling closeOfflineThread retires the old reader. Only a
 * reader that is still current calls onComplete or onError, so a retired reader never reports an
 * end.
 */
package com.iflytek.utils;

import com.iflytek.logging.Logcat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 文件工具: the audio folders and files of the SDK, and the reader that sends a file in timed
 * chunks, as a recording would arrive.
 */
public class FileUtils {
    /**
     * volatile because the reader thread polls it before each chunk while other threads replace or
     * clear it.
     */
    private static volatile Thread offlineThread;

    public static boolean isFileExist(String path) {
        // Null or empty paths are reported as absent without touching the file system.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean createFolder(String path) {
        File folder = new File(path);
        // Also true when the folder already exists; false when the path is a file or mkdirs fails.
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean createFile(String folder, String name) {
        try {
            // The folder result is ignored: a missing folder makes createNewFile throw, which is
            // logged and returned as false. createNewFile also returns false when the file already
            // exists.
            createFolder(folder);
            return new File(folder, name).createNewFile();
        } catch (IOException e) {
            Logcat.e("FileUtils", "createFile " + e.getMessage());
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteFile(String folder, String name) {
        return new File(folder, name).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirection(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Deletes children depth first, because File.delete fails on a non-empty directory. A child
     * that cannot be deleted is skipped and shows only as this call returning false. listFiles
     * returns null for a plain file, which is then deleted directly.
     */
    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static byte[] readStream(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return EduAIAudioFormatUtils.readInputStream(in);
        }
    }

    /**
     * callBack must not be null. Exactly one of error or success runs, on the caller's thread, and
     * success runs only after the stream has closed; a failure while closing also reports error.
     */
    public static void writeFile(String path, byte[] data, IWriteFileCallBack callBack) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            Logcat.e("FileUtils", "writeFile " + e.getMessage());
            callBack.error();
            return;
        }
        callBack.success();
    }

    public static void readOfflineDelay(int size, String path, long delay, OnReadBytesListener listener) {
        // With no encoder and isSpeex false, chunks are passed on as read.
        readOfflineDelay(size, path, delay, null, false, listener);
    }

    /**
     * Reads the file on its own thread in chunks of size bytes, delay ms apart. When the request
     * wants speex, the chunks of a pcm file are speex encoded first (a speex file is sent as it is).
     * total is the count of file bytes read so far.
     */
    public static void readOfflineDelay(int size, String path, long delay, com.iflytek.speex.processor.SpeexEncodeProcessor processor,
                                        boolean isSpeex, OnReadBytesListener listener) {
        // Retires any earlier reader first, so at most one reader is current.
        closeOfflineThread();
        // Only .pcm paths are encoded, so processor may be null when isSpeex is false or the path
        // has another ending.
        boolean encode = isSpeex && path.endsWith(".pcm");
        Thread thread = new Thread(() -> {
            // A size of 0 or less becomes 1 byte per chunk, since an empty buffer would make read
            // return 0 and end the loop at once.
            byte[] buffer = new byte[Math.max(size, 1)];
            long total = 0;
            try (InputStream in = new FileInputStream(path)) {
                if (encode) {
                    processor.onBegin(null);
                }
                int read;
                // The current check comes before the read, so a retired reader stops without
                // reading more. A read of 0 or -1 ends the loop. Example: a 10,000-byte file with
                // size 4096 gives chunks of 4096, 4096 and 1808, with totals 4096, 8192 and 10000.
                while (offlineThread == Thread.currentThread() && (read = in.read(buffer)) > 0) {
                    total += read;
                    // A copy, because buffer is reused for the next read while the listener may
                    // keep the chunk.
                    byte[] chunk = Arrays.copyOf(buffer, read);
                    // total counts file bytes, not the encoded bytes that are handed on.
                    listener.onProgress(encode ? processor.process(null, chunk) : chunk, total);
                    // The delay also follows the last chunk, so onComplete comes delay ms after
                    // it. An interrupt here ends the thread with no onEnd and no callback.
                    Thread.sleep(delay);
                }
                // Also runs when the reader was retired between chunks, since the loop simply ends
                // then.
                if (encode) {
                    processor.onEnd(null);
                }
                // offlineThread is cleared before onComplete, so a read that the listener starts
                // from onComplete is not cleared afterwards.
                if (offlineThread == Thread.currentThread()) {
                    offlineThread = null;
                    listener.onComplete();
                }
            } catch (IOException e) {
                // An IOException from opening or reading is reported only while this reader is
                // still current.
                if (offlineThread == Thread.currentThread()) {
                    offlineThread = null;
                    listener.onError(e);
                }
            } catch (InterruptedException e) {
                Logcat.i("FileUtils", "offline reading stopped");
            }
        }, "offline_read");
        // Recorded before start, so the new thread's first check finds itself current.
        offlineThread = thread;
        thread.start();
    }

    /**
     * Stops the offline reader; true when one was still reading.
     */
    public static boolean closeOfflineThread() {
        Thread thread = offlineThread;
        // The cleared field stops a reader at its next loop check, and the interrupt wakes one
        // that is sleeping. A reader that has already finished makes this return false.
        offlineThread = null;
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            return true;
        }
        return false;
    }

    public interface IWriteFileCallBack {
        void success();

        void error();
    }

    public interface OnReadBytesListener {
        void onProgress(byte[] value, long total);

        void onError(Exception e);

        void onComplete();
    }
}
