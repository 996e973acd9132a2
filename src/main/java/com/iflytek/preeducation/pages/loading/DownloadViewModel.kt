/*
 * Downloads a lesson's resources in three stages and reports one combined 0–300 progress plus a
 * final status through loadingLiveData. startLoading runs the Cocos resources first, then the
 * lesson zip, then the game zip. Each stage starts the next from its finish callback, or at once
 * when that stage is already cached. Every stage goes through FileDownloader with a
 * ResponseCallback, and the returned downloader replaces fileDownloader, so isLoading and
 * cancelDownload only see the stage now running. An error posts FAILURE and ends the chain; the
 * last stage posts SUCCESS.
 */
package com.iflytek.preeducation.pages.loading

import android.content.Context
import android.os.StatFs
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.jaltero.framework.extend.module.eeuiCommon
import com.alibaba.fastjson.JSONObject
import com.iflytek.library_common.download.DownloadResEntity
import com.iflytek.library_common.download.DownloadStatus
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.pages.reading.model.LessonModel
import com.iflytek.preeducation.util.getFullUrl
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadViewModel : BaseViewModel() {

    /**
     * Holds only the most recent stage's downloader; each new stage overwrites it.
     */
    private var fileDownloader: FileDownloader? = null

    /**
     * 依次下载 Cocos 资源、Zip、游戏 Zip，有缓存则跳过。
     * 进度：0-100 Cocos，100-200 Zip，200-300 游戏 Zip
     */
    fun startLoading(act: AppCompatActivity, data: LessonModel?, progress: (v: Int) -> Unit = {}) {
        // A second call is ignored while the current stage is still downloading, so two chains
        // cannot run side by side.
        if (fileDownloader?.isLoading() == true) return
        requireEnoughSpace(act)
        // The Cocos stage runs when there is no lesson or its Cocos resource is not cached; with a
        // null lesson, the zip and game stages both fall to their else branches and success is
        // posted directly.
        if (data == null || !data.cocoResHasCached()) {
            "Cocos开始下载-->".print()
            // When finished, the shared variate holding the Cocos download description is cleared
            // before the zip stage starts.
            startDownLoadResourceSourceEntity(act, getCocoSourceEntity(), progressBlock = {
                progress(it)
            }, finishedBlock = {
                "Cocos完成下载！！".print()
                eeuiCommon.setVariate("ShiziPictureBookNeedDownloadS4", null)
                startDownloadZipResource(act, data, progress)
            })
        } else {
            "Cocos完成下载！！".print()
            // Marks the whole first stage done, so the bar jumps to 100 before the zip stage.
            progress(100)
            startDownloadZipResource(act, data, progress)
        }
    }

    /**
     * Shifts the zip stage's 0–100 into 100–200; for example, 42% is reported as 142.
     */
    private fun startDownloadZipResource(act: AppCompatActivity, data: LessonModel?, progress: (v: Int) -> Unit) {
        if (data != null && !data.zipHasCached()) {
            "Zip开始下载-->".print()
            startDownLoadResourceSourceEntity(act, getZipEntity(data), progressBlock = {
                progress(it + 100)
            }, finishedBlock = {
                "Zip完成下载!!".print()
                startDownloadGameZip(act, data, progress)
            })
        } else {
            "Zip完成下载!!".print()
            startDownloadGameZip(act, data, progress)
        }
    }

    /**
     * Runs the last stage on Dispatchers.IO inside viewModelScope, so the coroutine is cancelled
     * when the ViewModel is cleared.
     */
    private fun startDownloadGameZip(act: AppCompatActivity, data: LessonModel?, progress: (v: Int) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (data != null && !data.gameZipCached()) {
                "Game 开始下载-->".print()
                startDownLoadResourceSourceEntity(act, getGameZipEntity(data), {
                    progress(it + 200)
                }, {
                    // 300 has already arrived through progressBlock(100) + 200; it is sent again
                    // here just before success is posted.
                    progress.invoke(200 + 100)
                    downloadSuccess()
                })
            } else {
                progress.invoke(200 + 100)
                downloadSuccess()
            }
        }
    }



    fun cancelDownload(){
        // Cancels only the running stage. The callback's downloadCancel only logs, so no status
        // reaches loadingLiveData.
        fileDownloader?.cancel()
    }


    private fun downloadSuccess() {
        "Game 完成下载".print()
        // postValue lets this be called from the IO coroutine or from a download callback thread.
        loadingLiveData.postValue(Status.SUCCESS(null))
    }

    fun isLoading(): Boolean {
        return fileDownloader?.isLoading() == true
    }

    private fun requireEnoughSpace(context: Context) {
        val path = context.getExternalCacheDir()
        val statFs = StatFs(path?.path)
        //获取手机可用空间
        val availableBlocks = statFs.availableBlocksLong
        val blockSize = statFs.blockSizeLong
        val remainSpace = availableBlocks * blockSize / 1024 / 1024
    }


    /**
     * Maps one download's callbacks. Progress fractions become 0–100, finish reports 100 and then
     * runs finishedBlock, and an error posts FAILURE without running finishedBlock, which stops
     * the chain.
     */
    private fun startDownLoadResourceSourceEntity(
        act: AppCompatActivity,
        entity: DownloadResEntity,
        progressBlock: (Int) -> Unit,
        finishedBlock: () -> Unit = {}
    ) {
        fileDownloader =
            FileDownloader.startDownload(
                entity,
                object : ResponseCallback() {
                    override fun downloadFinished(filePath: String) {
                        progressBlock(100)
                        finishedBlock.invoke()
                    }

                    override fun downloadProgress(currentProgress: Float, speed: String) {
                        // currentProgress is a fraction; 0.375 becomes 37 because toInt truncates.
                        progressBlock((currentProgress * 100).toInt())
                    }

                    override fun onError(msg: String) {
                        super.onError(msg)
                        loadingLiveData.postValue(Status.FAILURE(msg = msg))
                    }
                }
            )
    }

    /**
     * A null zip URL becomes an empty string before getFullUrl. The lesson id is turned into a
     * string key, and the same save path fills both path arguments.
     */
    private fun getZipEntity(data: LessonModel): DownloadResEntity {
        val saveRootPath = getSavePath()
        return DownloadResEntity(
            (data.zip ?: "").getFullUrl(), saveRootPath, saveRootPath,false,
            "${data.id}", data.version, 2, data.zipSize, getType()
        ).apply {
            print()
        }
    }

    /**
     * Built the same way as the lesson zip entity, but keyed by gameZipId.
     */
    private fun getGameZipEntity(data: LessonModel): DownloadResEntity {
       val saveRootPath = getSavePath()
        return DownloadResEntity(
            (data.gameZip ?: "").getFullUrl(), saveRootPath, saveRootPath,false,
            data.gameZipId, data.version, 2, data.gameZipSize, getType()
        ).apply {
            print()
        }
    }

    private fun getCocoSourceEntity(): DownloadResEntity {
        val saveRootPath = getSavePath()
        // Version, type and size are read as strings and parsed below, so a non-numeric value
        // throws NumberFormatException.
        val data: JSONObject = eeuiCommon.getVariate("ShiziPictureBookNeedDownloadS4", null) as JSONObject
        data.print()
        val versionStr = data.getString("version")
        val version = versionStr.toInt()
        val url = data.getString("url")
        val typeStr = data.getString("type")
        val type = typeStr.toInt()
        val size = data.getString("size")
        return DownloadResEntity(
            url,
            saveRootPath,
            saveRootPath,
            false,
            "9998",
            version,
            2,
            size.toDouble(),
            type
        )
    }

    // 通过反射读取渠道配置：kindsz 为 2，其余为 1
    private fun getType(): Int {
        val flavor = Class.forName("com.iflytek.preeducation.BuildConfig").getField("FLAVOR_kind").get(null) as String
        return if (flavor == "kindsz") 2 else 1
    }

    // 通过反射获取资源保存路径
    private fun getSavePath(): String =
        Class.forName("com.iflytek.preeducation.lesson.PathUtils")
            .getMethod("getSavePath", Int::class.java)
            .invoke(null, getType()) as String

    /**
     * netError, spaceError, unZipError and downloadError are turned into onError messages; every
     * other status event only logs. onError is empty here, so a subclass must override it to
     * react.
     */
    abstract class ResponseCallback : DownloadStatus.OnDownloadStatusCallback {
        open fun onError(msg: String) {
        }

        override fun netError() {
            onError("netError")
            "".print()
        }

        override fun spaceError() {
            onError("spaceError")
            "".print()
        }

        override fun downloadCancel() {
            "".print()
        }

        override fun downloadStart(downloadTask: DownloadTask?) {
            "".print()
        }

        override fun unZipping() {
            "".print()
        }

        override fun unZipCompleted() {
            "".print()
        }

        override fun unZipError() {
            onError("unZipError")
            "".print()
        }

        override fun allProcessDown() {
            "".print()
        }

        override fun toMobile() {
            "".print()
        }

        override fun toWifi() {
            "".print()
        }

        override fun unConnect() {
            "".print()
        }

        override fun downloadError(connType: String) {
            // The message is "downloadError:" followed by connType.
            onError("downloadError:$connType")
        }
    }
}
