/*
 * Appends timestamped log lines to a per-day file under the app's external cache directory,
 * optionally deleting expired .log files first. Writes arrive either through a single-thread
 * executor that captures a MessageInfo, or through sHandler, which stores msg.obj in the shared
 * static info field and then runs mWriteRunnable, which reads that field. The Handler can also
 * prune expired files in a given folder.
 */
package com.iflytek.logcatView.utils;

import android.os.Handler;
import android.os.Message;

import com.iflytek.logcatView.LogConfig;
import com.iflytek.logcatView.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUtils {

    public static final int HANDLER_WRITE = 1;
    public static final int HANDLER_DELETE = 2;
    public static final int HANDLER_DEFAULT = 3;

    private final static SimpleDateFormat sLogoutSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static MessageInfo info = new MessageInfo();
    private static Runnable mWriteRunnable = new Runnable() {
        @Override
        public void run() {
            writeLogToFile();
        }
    };

    /**
     * With one worker thread, writes submitted through writeLogToFile(MessageInfo) run one at a
     * time in submission order.
     */
    private final static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    public static void writeLogToFile(final MessageInfo info) {
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.writeLogToFile(info.getDir(), info.getPriority(), info.getTag(), info.getText());
            }
        });
    }

    /**
     * Reads the static info field, which sHandler sets just before calling this through
     * mWriteRunnable.
     */
    public static void writeLogToFile() {
        writeLogToFile(info.getDir(), info.getPriority(), info.getTag(), info.getText());
    }

    public static void writeLogToFile(String dir, String priority, String tag, String text) {
        BufferedWriter bw = null;
        try {
            File folder = new File(LogConfig.sApp.getExternalCacheDir(), dir);
            // A non-directory entry at the folder path is removed so that mkdirs can create the
            // folder in its place.
            if (!folder.isDirectory()) {
                folder.delete();
            }

            if (!folder.exists()) {
                folder.mkdirs();
            }

            if (LogConfig.isClearExpired) {
                clearExpiredLogFile(folder.getAbsolutePath());
            }

            // The name is LOG_FILE_NAME, then the date as yyyyMMdd, then ".log", so a new file
            // starts each day and calls on the same day go to the same file.
            File logFile = new File(folder, LogConfig.LOG_FILE_NAME + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + ".log");
            if (!logFile.isFile()) {
                logFile.delete();
            }

            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            // Append mode keeps the lines already in the day's file.
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(logFile, true),
                    Charset.forName("UTF-8")));
            // Each entry is one line shaped like time|priority|---tag---text.
            bw.write(sLogoutSdf.format(new Date()) + "|" + priority + "|---" + tag + "---" + text);
            bw.newLine();
            bw.flush();
        } catch (IOException e) {
            // IO failures are logged and swallowed, so callers never see the exception.
            LogUtils.e(e);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void clearExpiredLogFile(String folderPath) {
        try {
            File folder = new File(folderPath);
            File[] files = folder.listFiles();
            if (files == null) return;
            for (File file : files) {
                // With LOG_FILE_EXPIRED_DAYS at 7, the limit is 7*24*60*60*1000L = 604,800,000 ms;
                // the final long factor makes that last multiplication use long arithmetic.
                if (!file.isDirectory() && file.getName().endsWith(".log") &&
                        ((System.currentTimeMillis() - file.lastModified()) > (LogConfig.LOG_FILE_EXPIRED_DAYS * 24 * 60 * 60 * 1000L))) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FileUtils.HANDLER_WRITE:
                    // The shared info must be replaced before the runnable runs, because the
                    // runnable reads it to get this message's data.
                    info = (MessageInfo) msg.obj;
                    mWriteRunnable.run();
                    break;
                case FileUtils.HANDLER_DELETE:
                    // The DELETE message must carry the folder path as a String in msg.obj.
                    FileUtils.clearExpiredLogFile((String) msg.obj);
                    break;

                case FileUtils.HANDLER_DEFAULT:
                    break;

                default:
                    break;
            }
        }
    };
}
