/*
 * Runs one resource download at a time for a FeedBean and reports it through loadingLiveData,
 * which the loading fragment observes. The callbacks use postValue, so statuses may arrive from
 * any thread. fileDownloader holds the current download, and isLoading and cancelDownload both
 * work on it.
 */
package com.iflytek.preeducation.pages.study.load

import androidx.appcompat.app.AppCompatActivity
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.ext.requireEnoughSpace
import com.iflytek.preeducation.pages.loading.DownloadResponseCallback
import com.iflytek.preeducation.pages.loading.FileDownloader
import com.iflytek.preeducation.pages.study.model.FeedBean

class StudySourceLoadingViewModel : BaseViewModel() {
    private var fileDownloader: FileDownloader? = null

    /**
     * 加载下载bean
     */
    fun load(act: AppCompatActivity, bean: FeedBean) {
        // A call made while a download is running is ignored, so repeated taps do not start a
        // second download.
        if (fileDownloader?.isLoading() == true) return
        // This runs before any downloader is created. If it throws, no download starts and the
        // exception reaches the caller.
        act.requireEnoughSpace()
        fileDownloader = FileDownloader.startDownload(
            bean.toDownLoadResEntity(),
            object : DownloadResponseCallback() {
                override fun downloadFinished(filePath: String) {
                    loadingLiveData.postValue(Status.SUCCESS(filePath))
                }

                override fun downloadProgress(currentProgress: Float, speed: String) {
                    // The speed string is dropped. The status pairs the progress with the bean's
                    // zipSize as a Float.
                    loadingLiveData.postValue(Status.PROGRESS(currentProgress, bean.zipSize.toFloat()))
                }

                override fun onError(msg: String) {
                    super.onError(msg)
                    // Failures are reported with code -1.
                    loadingLiveData.postValue(Status.FAILURE(-1, msg))
                }
            }
        )
    }

    fun isLoading(): Boolean {
        return fileDownloader?.isLoading() == true
    }

    fun cancelDownload() {
        // Does nothing if no download has been started yet.
        fileDownloader?.cancel()
    }
}
