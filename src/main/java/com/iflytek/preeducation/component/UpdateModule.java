/*
 * Bridges a script-driven download to the native download helper and reports its progress back to
 * the page. A page calls download with a URL and a callback. The callback is stored in the one
 * shared field, and SimpleDownload then calls the status methods below. Each status method logs
 * and forwards a JSON message whose STATUS field names the event. Because only the latest callback
 * is kept, a second download call sends every later event, including those from an earlier task,
 * to the new callback, and a finished download is handed to the APK installer.
 */
package com.iflytek.preeducation.component;

import android.util.Log;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.message.MessageCreater;

import com.iflytek.library_common.download.DownloadStatus;
import com.iflytek.library_common.download.SimpleDownload;
import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.liulishuo.okdownload.DownloadTask;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.utils.InstallUtils;

import java.io.File;

public class UpdateModule extends WXModule implements DownloadStatus.OnDownloadStatusCallback {

    private static final String TAG = "UpdateModule";
    private static final String MESSAGE = "调用成功";
    private static final String STATUS = "STATUS";

    /**
     * Callback from the most recent download call; it is null until download runs, and every
     * status method sends through it.
     */
    private JSCallback downloadCallback;

    @JSMethod
    public void download(String url, JSCallback callback) {
        // Stored before the download starts so that events raised during or right after startup
        // already have a target.
        this.downloadCallback = callback;
        // The Weex instance's context must be a PageActivity, or the cast throws
        // ClassCastException before any download starts.
        SimpleDownload.download((PageActivity) mWXSDKInstance.getContext(), url, this);
    }

    @JSMethod
    public void pauseDownload() {
        // Takes no URL or task, so it pauses whatever SimpleDownload is currently running rather
        // than one particular download.
        SimpleDownload.pauseDownload();
    }

    /**
     * Treats path as an APK file and passes it to the installer with the instance's context.
     */
    private void install(String path) {
        InstallUtils.installApk(mWXSDKInstance.getContext(), new File(path));
    }

    @Override
    public void downloadFinished(String path) {
        Log.d(TAG, "downloadFinished: 下载完成 path = " + path);
        // Every event, errors included, goes out with the same code "10001" and MESSAGE, so the
        // page tells events apart only by the STATUS value and any extra fields.
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.DOWNLOADFINISHED.value)));
        // The page is notified before installation begins, so the finished status arrives even if
        // installing then fails or leaves the app.
        install(path);
    }

    @Override
    public void downloadProgress(float currentProgress, String speed) {
        Log.d(TAG, "downloadProgress: 进度：" + currentProgress + "  " + speed);
        // Progress is turned into text with +"", so 42.5f is sent as "42.5", next to the speed
        // string as received.
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.DOWNLOADPROGRESS.value,
                        "currentProgress", currentProgress+"", "speed", speed)));
    }

    @Override
    public void downloadError(String msg) {
        Log.e(TAG, "downloadError: 下载出错 : " + msg);
        // The helper's error text is passed on under the key "message" beside the status.
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.DOWNLOADERROR.value, "message", msg)));
    }

    @Override
    public void downloadCancel() {
        Log.d(TAG, "downloadCancel: 下载取消");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.DOWNLOADCANCEL.value)));
    }

    @Override
    public void downloadStart(DownloadTask task) {
        Log.d(TAG, "downloadStart: 下载开始");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.DOWNLOADSTART.value)));
    }

    @Override
    public void unZipping() {
        Log.d(TAG, "unZipping: 解压中");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.UNZIPPING.value)));
    }

    @Override
    public void unZipCompleted() {
        Log.d(TAG, "unZipCompleted: 解压完成");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.UNZIPCOMPLETED.value)));
    }

    @Override
    public void unZipError() {
        Log.e(TAG, "unZipError: 解压失败");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.UNZIPERROR.value)));
    }

    @Override
    public void allProcessDown() {
        Log.d(TAG, "allProcessDown: 任务完成，取得资源路径");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.ALLPROCESSDOWN.value)));
    }

    @Override
    public void netError() {
        Log.e(TAG, "netError: 无网络");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.NETERROR.value)));
    }

    @Override
    public void spaceError() {
        Log.e(TAG, "spaceError: 存储空间不足");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.SPACEERROR.value)));
    }

    @Override
    public void toMobile() {
        Log.d(TAG, "toMobile: 切换到流量");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.TOMOBILE.value)));
    }

    @Override
    public void toWifi() {
        Log.d(TAG, "toWifi: 切换到无线");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.TOWIFI.value)));
    }

    @Override
    public void unConnect() {
        Log.d(TAG, "unConnect: 断网");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, MessageCreater.createInvokeMessage("10001", MESSAGE,
                MessageCreater.createContentJson(STATUS, LessonCacheModule.Status.UNCONNECT.value)));
    }

    /**
     * Pairs each event name with the string sent to the page; the status methods above take their
     * values from LessonCacheModule.Status rather than from this enum.
     */
    enum Status {
        NETERROR("netError"),
        TOMOBILE("toMobile"),
        TOWIFI("toWifi"),
        UNCONNECT("unConnect"),
        SPACEERROR("spaceError"),
        DOWNLOADSTART("downloadStart"),
        DOWNLOADPROGRESS("downloadProgress"),
        DOWNLOADFINISHED("downloadFinished"),
        DOWNLOADERROR("downloadError"),
        DOWNLOADCANCEL("downloadCancel"),
        UNZIPPING("unZipping"),
        UNZIPCOMPLETED("unZipCompleted"),
        UNZIPERROR("unZipError"),
        ALLPROCESSDOWN("allProcessDown");
        /**
         * The same string that getValue returns, public so callers can also read it directly.
         */
        public final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
