/*
 * Carries out file work for web pages: recursive delete, size and existence checks, writing text
 * files, reporting a cache root path, and unzipping archives with or without a password. Results
 * go back through a JSCallback as messages built by MessageCreater, with code 10001 on success
 * paths and 10002 on failure paths. Before unzipping, the code checks storage permissions. If they
 * are missing, it stores the request in fields and launches HydraProxyActivity to ask. When the
 * result comes back as a local broadcast, it resumes or rejects the pending job. Because the
 * instance from getInstance keeps these fields, a second request of the same kind overwrites the
 * first before it runs.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.mobilex.utils.StreamUtils;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.FileUtils;
import eeui.android.iflytekHyapp.module.utils.PathUtil;
import eeui.android.iflytekHyapp.module.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileWebModule {

    /**
     * Instance handed out by getInstance, created on the first request and then reused, so every
     * caller of getInstance shares the pending-unzip state below.
     */
    private static FileWebModule sInstance;
    /**
     * Sent with the permission intent and matched in MyBroadcastReceiver; only this code makes the
     * receiver unregister itself and resume pending unzips.
     */
    private final int REQUEST_CODE_UNZIPFILE = 10001;
    private final int REQUEST_CODE_BASE64 = 10002;
    /**
     * Context of the latest unzip request; requestPermission and requestPermissions read it, so it
     * must be set before they run.
     */
    Context context;
    /**
     * jsCallback, zipFilePath, outFilePath and isDelete hold the plain unzip request, while the
     * pwd-prefixed fields hold the password request, so one of each kind can wait at the same
     * time.
     */
    private JSCallback jsCallback;
    private JSCallback pwdJsCallback;
    private String zipFilePath, outFilePath;
    private String pwdZipFilePath, pwdOutFilePath;
    private boolean isDelete;
    private String pwd;
    private boolean pwdIsDelete;
    /**
     * Set when an unzip of that kind is waiting for permission; the receiver clears them when it
     * resumes or rejects the job.
     */
    private boolean unZipPending, pwdPending;

    public String base64="";
    /**
     * requestPermissions unregisters any previous receiver before registering a new one, so at
     * most one listens at a time.
     */
    private MyBroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    public FileWebModule() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static FileWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new FileWebModule();
        }
        return sInstance;
    }

    /**
     * 文件解压的方法
     *
     * @param zipFilePath 压缩文件路径
     * @param outFilePath 输出文件路径
     * @param isDeleStr   是否需要解压后删除 ‘true’代表是，‘false’代表否
     * @param callback    回调方法
     */
    public void unZipFile(String zipFilePath, String outFilePath, String isDeleStr, JSCallback callback,Context context) {
        // The request goes into fields first because the immediate path and the deferred path, run
        // after a permission grant, both read it from there.
        this.context = context;
        this.zipFilePath = zipFilePath;
        this.outFilePath = outFilePath;
        // Boolean.parseBoolean gives true only for "true" in any letter case; null or any other
        // text keeps the archive.
        this.isDelete = Boolean.parseBoolean(isDeleStr);
        this.jsCallback = callback;
        // requestPermission returns false when both storage permissions are already granted, so
        // the unzip starts now. Otherwise it waits for the broadcast.
        if (!requestPermission(REQUEST_CODE_UNZIPFILE)) {
            unZipFile(isDelete);

        } else {
            unZipPending = true;
        }
    }

    /**
     * 文件解压的方法
     *
     * @param pwdZipFilePath 压缩文件路径
     * @param pwdOutFilePath 输出文件路径
     * @param pwd            解压密码
     * @param isDeleStr      是否需要解压后删除 ‘true’代表是，‘false’代表否
     * @param callback       回调方法
     */

    public void unZipFile(String pwdZipFilePath, String pwdOutFilePath, String pwd, String isDeleStr, JSCallback callback,Context context) {
        // Same flow as the plain overload, but the request goes into the separate pwd fields. The
        // permission request uses the same request code, so one grant resumes both kinds of
        // pending unzip.
        this.context = context;
        this.pwdZipFilePath = pwdZipFilePath;
        this.pwdOutFilePath = pwdOutFilePath;
        this.pwdJsCallback = callback;
        this.pwd = pwd;
        this.pwdIsDelete = Boolean.parseBoolean(isDeleStr);
        if (!requestPermission(REQUEST_CODE_UNZIPFILE)) {
            unZipFile(pwd, Boolean.parseBoolean(isDeleStr));

        } else {
            pwdPending = true;
        }
    }

    /**
     * 删除文件 包括文件夹
     */
    public void removeFile(String path, JSCallback callback) {
        // The path goes through PathUtil.getPath before any File is built; getFileSize, fileExists
        // and createFileforPath do the same first step.
        path = PathUtil.getPath(path);
        File file = new File(path);
        if (!file.exists()) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "文件不存在", "文件不存在"));
            }
            return;
        }
        // Directories are removed recursively by deleteDirectory and reported in a single
        // callback; plain files fall through to one delete call.
        if (file.isDirectory()) {
            boolean delSuccess = deleteDirectory(path);
            if (delSuccess) {
                if (callback != null) {
                    callback.invoke(MessageCreater.createInvokeMessage("10001", "删除成功", "删除成功"));
                }
            } else if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "删除失败", "删除失败"));
            }
            return;
        }
        // A missing file was already reported above, so false here means the delete call itself
        // failed.
        if (!file.delete()) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "删除失败", "删除失败"));
            }
            return;
        }

        if (callback != null) {
            callback.invoke(MessageCreater.createInvokeMessage("10001", "删除成功", "删除成功"));
        }
    }

    /**
     * 获取文件/ 文件夹大小
     */
    public void getFileSize(String path, JSCallback callback) {
        path = PathUtil.getPath(path);
        File file = new File(path);
        if (!file.exists()) {
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "文件不存在", "文件不存在"));
            }
            return;
        }
        // For a plain file this is its length; for a directory it is the summed length of every
        // file below it, sent as a decimal string. Example: a folder with files of 100 and 250
        // bytes plus a subfolder holding 50 bytes reports "400".
        long totalSizeOfFilesInDir = getTotalSizeOfFilesInDir(file);
        if (callback != null) {
            callback.invoke(MessageCreater.createInvokeMessage("10001", "获取成功", totalSizeOfFilesInDir + ""));
        }
    }

    /**
     * 判断 文件 / 文件夹 是否存在
     */
    public void fileExists(String path, JSCallback callback) {
        path = PathUtil.getPath(path);
        File file = new File(path);
        if (!file.exists()) {
            if (callback != null) {
                // Existence is reported both by code and by the data string: "0" with 10002 when
                // missing, "1" with 10001 when present.
                callback.invoke(MessageCreater.createInvokeMessage("10002", "文件不存在", "0"));
            }
            return;
        }

        if (callback != null) {
            callback.invoke(MessageCreater.createInvokeMessage("10001", "文件存在", "1"));
        }
    }

    public void createFileforPath(String path, String filename, String filecontent, String isAppended, JSCallback callback) {
        path = PathUtil.getPath(path);

        // filename is taken relative to the resolved directory. The directory is not created here,
        // so if it is missing, createNewFile throws IOException and the failure callback fires.
        File file = new File(path, filename);
        // Only "true", in any letter case, appends; anything else, including null, truncates and
        // rewrites the file.
        Boolean append = Boolean.parseBoolean(isAppended);
        FileOutputStream outputStream = null;
        try {
            if (!file.exists())
                file.createNewFile();
            if (append)
                outputStream = new FileOutputStream(file, true);
            else
                outputStream = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(filecontent.getBytes());
            // The stream is closed here on success; on the error path StreamUtils.close is called
            // on it instead.
            outputStream.close();
            if (callback != null) {
                // On success the page receives the absolute path of the written file.
                callback.invoke(MessageCreater.createInvokeMessage("10001", "保存成功", file.getAbsolutePath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            StreamUtils.close(outputStream);
            if (callback != null) {
                callback.invoke(MessageCreater.createInvokeMessage("10002", "保存失败", "保存失败"));
            }
        }
    }

    public void getRootPath(JSCallback callback) {
        // Resolves "jscache/" through EeuiPathFileUtils with the application object and reports
        // that path with the success code. Nothing is created or checked here.
        String filePath= EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/") ;
        if (callback != null) {
            callback.invoke(MessageCreater.createInvokeMessage("10001", "保存成功",filePath));
        }
    }

    /**
     * 获取文件夹大小
     */
    private long getTotalSizeOfFilesInDir(final File file) {
        // Recursion ends at plain files, and a directory adds up its children. When listFiles
        // returns null, as for an unreadable entry, that entry counts as zero.
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null)
            for (final File child : children)
                total += getTotalSizeOfFilesInDir(child);
        return total;
    }


    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // Returns false without trying to delete when the path is missing or names a directory.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录(文件夹)以及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public boolean deleteDirectory(String filePath) {
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // With the separator added, "/a/b" and "/a/b/" open the same directory, since File
            // drops a trailing separator.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Children are deleted depth-first. The first failure stops the loop and leaves the
        // directory partly emptied, since nothing already deleted comes back.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 没有读写权限时发起申请
     *
     * @return 发起了权限申请返回true，已有权限返回false
     */
    private boolean requestPermission(int requestCode) {

        // Both write and read storage permission must be granted; if either is missing, a request
        // for both is sent.
        boolean granted = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // The result is the inverse of granted: false means the caller may go ahead now, true
        // means a request was started and the work must wait.
        if (granted) {
            return false;
        }
        requestPermissions(requestCode, permissions);
        return true;
    }

    public void requestPermissions(int requestCode, String[] permissions) {
        // A fresh receiver is registered before the proxy activity is started, so it is already
        // listening when the result broadcast comes.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter("hydra.action.permission.result");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);

        // The request code and permission list travel as extras; the receiver below listens for
        // this same action and reads the code and grant results back from the extras.
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.setClass(context, HydraProxyActivity.class);
        // When HydraProxyActivity is already running, no second launch happens; the receiver just
        // registered still listens for the next result.
        if (!HydraProxyActivity.isRunning()) {
            context.startActivity(intent);
        }
    }

    /**
     * Resumes or rejects both kinds of pending unzip once a permission result arrives.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int[] grantResults = intent.getIntArrayExtra("extra_grant_results");
            int requestCode = intent.getIntExtra("extra_request_code", -1);
            if ("hydra.action.permission.result".equals(action)) {
                if (requestCode == REQUEST_CODE_UNZIPFILE) {
                    // The receiver removes itself only for the unzip request code; results with
                    // other codes leave it registered.
                    localBroadcastManager.unregisterReceiver(this);
                }
                // Only the first grant result is checked, which is for WRITE_EXTERNAL_STORAGE, the
                // first permission requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (requestCode) {
                        case REQUEST_CODE_UNZIPFILE:
                            // Each pending flag is cleared before its unzip starts, so a repeated
                            // broadcast cannot start the same job twice.
                            if (unZipPending) {
                                unZipPending = false;
                                unZipFile(isDelete);
                            }
                            if (pwdPending) {
                                pwdPending = false;
                                unZipFile(pwd, pwdIsDelete);
                            }
                            break;
                    }
                } else {
                    // On denial both kinds of pending job are dropped, and each stored callback
                    // that is set receives the no-permission failure.
                    unZipPending = false;
                    pwdPending = false;
                    if (jsCallback != null) {
                        jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "没有存储权限", "没有存储权限"));
                    }
                    if (pwdJsCallback != null) {
                        pwdJsCallback.invoke(MessageCreater.createInvokeMessage("10002", "没有存储权限", "没有存储权限"));
                    }
                }
            }
        }
    }

    private void unZipFile(boolean isDelete) {
        try {
            // The resolved output path gets a trailing slash and is written back to the field.
            // Example: if getPath returns ".../out", extraction and the success message both use
            // ".../out/".
            outFilePath = PathUtil.getPath(outFilePath) + "/";
            // Request fields are copied into locals before the background task starts, so a later
            // request that overwrites the fields does not change this job.
            final String zipPath = zipFilePath;
            final String outPath = outFilePath;
            final JSCallback callback = jsCallback;
            // Each unzip gets its own single-thread executor, and shutdown right after execute
            // lets that thread end once the task finishes. The callback therefore runs on that
            // background thread, not the UI thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ZipUtils.UnZipFolder(zipPath, outPath);
                        // The archive is deleted only after extraction returns without throwing;
                        // on failure it stays in place.
                        if (isDelete) {
                            FileUtils.delete(zipPath);
                        }
                        if (callback != null) {
                            Log.i("outFilePath", outPath);
                            callback.invoke(MessageCreater.createInvokeMessage("10001", "解压成功", outPath));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("scsc", "run: " + e.toString());
                        if (callback != null) {
                            callback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", e.toString()));
                        }
                    }
                }
            });
            executorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", e.toString()));
            }
        }
    }

    /**
     * Mirrors the plain unzip, but reads the pwd fields and extracts with the password. The pwd
     * and isDelete arguments are captured directly by the task.
     */
    private void unZipFile(String pwd, boolean isDelete) {
        try {
            pwdOutFilePath = PathUtil.getPath(pwdOutFilePath) + "/";
            final String zipPath = pwdZipFilePath;
            final String outPath = pwdOutFilePath;
            final JSCallback callback = pwdJsCallback;
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ZipUtils.unZipFolderWithPwd(zipPath, outPath, pwd);
                        if (isDelete) {
                            FileUtils.delete(zipPath);
                        }
                        if (callback != null) {
                            Log.i("outFilePath pwd", outPath);
                            callback.invoke(MessageCreater.createInvokeMessage("10001", "解压成功", outPath));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", e.toString()));
                        }
                    }
                }
            });
            executorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            if (pwdJsCallback != null) {
                pwdJsCallback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", e.toString()));
            }
        }
    }
    


}
