/*
 * Adapts the download-status callback so subclasses only react to failures and completion.
 * Network, storage, unzip and download errors all go to onError with a short reason string, and
 * allProcessDown reports completion through downloadFinished. The other status events are only
 * logged.
 */
package com.iflytek.preeducation.pages.loading

import com.iflytek.library_common.download.DownloadStatus
import com.iflytek.predu.core.ext.print
import com.liulishuo.okdownload.DownloadTask

abstract class DownloadResponseCallback: DownloadStatus.OnDownloadStatusCallback {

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
        downloadFinished("Sources are already existed.")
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

    /**
     * The connection type is appended to the reason, so a type of wifi gives downloadError:wifi.
     */
    override fun downloadError(connType: String) {

        onError("downloadError:${connType}")
    }

    /**
     * Does nothing by default, so errors are ignored unless a subclass overrides this.
     */
    open fun onError(msg: String) {}

}
