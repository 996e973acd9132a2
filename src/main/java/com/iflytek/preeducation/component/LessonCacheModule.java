/*
 * Exposes lesson resource caching to Weex JavaScript: queries of cached entries and total size
 * through DBUtils, the save root from PathUtils, cache clearing, and one tracked download run
 * through FileDownloader. resourceDownload builds a DownloadResEntity and passes this module as
 * the DownloadStatus.OnDownloadStatusCallback. Each overridden status method forwards its event to
 * the JSCallback saved by the latest resourceDownload call. Every reply is built with
 * createInvokeMessage under code 10001. Download events carry a STATUS field holding one Status
 * value.
 */
package com.iflytek.preeducation.component;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import static app.jaltero.framework.message.MessageCreater.createContentJson;
import static app.jaltero.framework.message.MessageCreater.createInvokeMessage;

import com.google.gson.Gson;
import com.iflytek.library_common.db.DBUtils;
import com.iflytek.library_common.db.DownloadEntity;
import com.iflytek.library_common.download.DownloadResEntity;
import com.iflytek.library_common.download.DownloadStatus;
import com.iflytek.library_common.utils.DownloadUtil;
import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.iflytek.preeducation.lesson.ICacheClearListener;
import com.iflytek.preeducation.lesson.PathUtils;
import com.iflytek.preeducation.pages.loading.FileDownloader;
import com.liulishuo.okdownload.DownloadTask;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

public class LessonCacheModule extends WXModule implements DownloadStatus.OnDownloadStatusCallback {

    private static final String TAG = "LessonCache";
    private static final String MESSAGE = "调用成功";
    private static final String STATUS = "STATUS";
    /**
     * Last progress value forwarded to JS. downloadProgress compares each new value against it to
     * throttle updates, and downloadStart resets it to 0.
     */
    private float lastProgress = 0;
    /**
     * Replaced by each resourceDownload call. All status callbacks reply here, so later events
     * from any download reach only the newest caller.
     */
    private JSCallback downloadCallback;
    /**
     * Kept so pauseDownload can cancel it and resumeDownload can replace it.
     */
    private FileDownloader fileDownloader;
    private DownloadResEntity downloadResEntity;

    //获取缓存的资源列表
    @JSMethod
    public void cacheList(int resourceType, JSCallback callBack) {
        Log.d(TAG, "cacheList: 获取缓存的资源列表");
        // When the query returns null or no rows, content stays an empty string, so JS gets empty
        // content rather than an empty JSON list.
        List<DownloadEntity> resourceList = DBUtils.queryDownloadAllResDataByType(resourceType);

        String content = "";
        if (resourceList != null && resourceList.size()>0){
            // The entity list is serialized with Gson and wrapped under the key list.
            content = createContentJson("list",new Gson().toJson(resourceList));
        }
        ModuleHelp.MODULE_HELP.sendCallback(callBack, createInvokeMessage("10001",MESSAGE,content));
    }

    //获取指定资源是否缓存
    @JSMethod
    public void cacheById(String id,int resourceType, JSCallback callBack) {
        int count = 0;
        // Every stored row for the id is checked, and only rows whose type equals resourceType are
        // counted. For example, two rows with one matching give count 1, so the reply is 1; no
        // match replies 2.
        for (DownloadEntity entity : DBUtils.queryDownloadResData(id)) {
            count += entity.getType() == resourceType ? 1 : 0;
        }
        if (count > 0){
            ModuleHelp.MODULE_HELP.sendCallback(callBack, createInvokeMessage("10001",MESSAGE,"1"));
        }else {
            ModuleHelp.MODULE_HELP.sendCallback(callBack, createInvokeMessage("10001",MESSAGE,"2"));
        }
    }

    //获取缓存容量
    @JSMethod
    public void cacheSize (JSCallback callBack) {
        Log.d(TAG, "cacheList: 获取缓存大小");
        // The double from countResSize is scaled by 1000*1000 and truncated to long before
        // formatting. For example, 2.5 becomes 2,500,000 and is passed to humanReadableBytes.
        double cacheSize  = DBUtils.countResSize();
        String size = DownloadUtil.humanReadableBytes((long)(cacheSize*1000*1000),true);
        ModuleHelp.MODULE_HELP.sendCallback(callBack, createInvokeMessage("10001",MESSAGE,size));
    }

    //获取资源根路径
    @JSMethod
    public void baseUrl(JSCallback callBack) {
        String baseUrl = PathUtils.getBaseSavePath();
        ModuleHelp.MODULE_HELP.sendCallback(callBack, createInvokeMessage("10001",MESSAGE,baseUrl));
    }

    //缩容
    @JSMethod
    public void clearCache(JSCallback jsCallback) {
        // Each listener event sends its own reply on the same jsCallback, with content
        // clearDatabaseDone, clearFilesDone or clearError.
        PathUtils.clearCache(new ICacheClearListener() {
            @Override
            public void clearDatabaseDone() {
                ModuleHelp.MODULE_HELP.sendCallback(jsCallback, createInvokeMessage("10001",MESSAGE,"clearDatabaseDone"));
            }

            @Override
            public void clearFilesDone() {
                ModuleHelp.MODULE_HELP.sendCallback(jsCallback, createInvokeMessage("10001",MESSAGE,"clearFilesDone"));
            }

            @Override
            public void clearError() {
                ModuleHelp.MODULE_HELP.sendCallback(jsCallback, createInvokeMessage("10001",MESSAGE,"clearError"));
            }
        });
    }

    //下载资源
    @JSMethod
    public void resourceDownload(String url, String resourceCode, int versionId, int resourceType, double size, JSCallback callBack) {
        Log.d(TAG, "resourceDownload: url = "+url+", lessonId = "+resourceCode+", version = "+versionId);
        // Overwrites any earlier callback, so status events from here on, including those of a
        // download started before, go only to this caller.
        this.downloadCallback = callBack;
        String savePath = PathUtils.getSavePath(resourceType);
        List<String> fileList= new ArrayList<>();
        // The entity is kept in a field so resumeDownload can start the same request again
        // unchanged.
        downloadResEntity = new DownloadResEntity(
                url,
                savePath,
                savePath,
                false,
                resourceCode,
                versionId,
                2,
                size,
                resourceType);
        // This module is passed as the listener, which routes the download's events into the
        // overridden callbacks below.
        fileDownloader = FileDownloader.Companion.startDownload(downloadResEntity,this);
    }

    //暂停下载
    @JSMethod
    public void pauseDownload() {
        // Relies on fileDownloader having been set by resourceDownload or resumeDownload. The
        // entity stays stored, so resumeDownload can restart it.
        fileDownloader.cancel();
    }

    //恢复下载
    @JSMethod
    public void resumeDownload() {
        // Starts a new FileDownloader for the entity saved by resourceDownload, so it depends on
        // that call having run first. It replaces the cancelled downloader in the field.
        fileDownloader = FileDownloader.Companion.startDownload(downloadResEntity,this);
    }

    // 跳转到存储控制页面
    @JSMethod
    public void toStorageSetting() {
        // Opens the system internal storage settings screen using the Weex instance's context.
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @Override
    public void downloadFinished(String filePath) {
        Log.d(TAG, "downloadFinished: 下载完成");
        // Every callback from here on follows one pattern: log, then send a 10001 message whose
        // content JSON sets STATUS to the matching Status value.
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.DOWNLOADFINISHED.getValue())));

    }

    @Override
    public void downloadProgress(float progress, String speed) {
        // Throttles updates by dropping any value less than 0.02 above the last forwarded one. For
        // example, after 0.10, a report of 0.11 is dropped, while 0.13 is sent and becomes the new
        // baseline. A value below the baseline is also dropped until downloadStart resets it.
        if ((progress - lastProgress) < 0.02){
            return;
        }
        lastProgress = progress;
        Log.d(TAG, "downloadProgress: 进度：" + progress+"  "+speed);
        // Progress is sent as text under currentProgress, with the speed text under speed.
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.DOWNLOADPROGRESS.getValue(),"currentProgress",progress+"" ,"speed",speed)));
    }

    @Override
    public void downloadError(String message) {
        Log.e(TAG, "downloadError: 下载出错 : "+message );
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.DOWNLOADERROR.getValue(),"message",message)));
    }

    @Override
    public void downloadCancel() {
        Log.d(TAG, "downloadCancel: 下载取消");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.DOWNLOADCANCEL.getValue())));
    }

    @Override
    public void downloadStart(DownloadTask task) {
        // Resetting to 0 lets the first progress report of a new or restarted download pass the
        // throttle in downloadProgress.
        lastProgress = 0;
        Log.d(TAG, "downloadStart: 下载开始");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.DOWNLOADSTART.getValue())));
    }

    @Override
    public void unZipping() {
        Log.d(TAG, "unZipping: 解压中");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.UNZIPPING.getValue())));
    }

    @Override
    public void unZipCompleted() {
        Log.d(TAG, "unZipCompleted: 解压完成");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.UNZIPCOMPLETED.getValue())));
    }

    @Override
    public void unZipError() {
        Log.e(TAG, "unZipError: 解压失败");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.UNZIPERROR.getValue())));
    }

    @Override
    public void allProcessDown() {
        Log.d(TAG, "allProcessDown: 任务完成，取得资源路径");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.ALLPROCESSDOWN.getValue())));
    }

    @Override
    public void netError() {
        Log.e(TAG, "netError: 无网络");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.NETERROR.getValue())));
    }

    @Override
    public void spaceError() {
        Log.e(TAG, "spaceError: 存储空间不足");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.SPACEERROR.getValue())));
    }

    @Override
    public void toMobile() {
        Log.d(TAG, "toMobile: 切换到流量");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.TOMOBILE.getValue())));
    }

    @Override
    public void toWifi() {
        Log.d(TAG, "toWifi: 切换到无线");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.TOWIFI.getValue())));
    }

    @Override
    public void unConnect() {
        Log.d(TAG, "unConnect: 断网");
        ModuleHelp.MODULE_HELP.sendCallback(downloadCallback, createInvokeMessage("10001",MESSAGE,
                createContentJson(STATUS, Status.UNCONNECT.getValue())));
    }

    /**
     * Names sent to JS in the STATUS field. Each string value equals the name of the callback that
     * sends it.
     */
    enum Status {
        NETERROR("netError"),TOMOBILE("toMobile"),TOWIFI("toWifi"),UNCONNECT("unConnect"),SPACEERROR("spaceError")//网络状态
        ,DOWNLOADSTART("downloadStart"),DOWNLOADPROGRESS("downloadProgress"),DOWNLOADFINISHED("downloadFinished"),DOWNLOADERROR("downloadError"),DOWNLOADCANCEL("downloadCancel")//下载回调
        ,UNZIPPING("unZipping"),UNZIPCOMPLETED("unZipCompleted"),UNZIPERROR("unZipError"),ALLPROCESSDOWN("allProcessDown"); //解压回调
        public final String value;
        Status(String value) {
            this.value = value;
        }
        public String getValue() { return this.value; }
    }
}
