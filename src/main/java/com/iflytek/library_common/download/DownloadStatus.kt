/*
 * Defines the numbered download states and the callback that screens implement to follow a
 * resource through download, unzip and network changes. The download code stores and compares the
 * state numbers, not the enum itself. Values 1 to 7 count as a running task, 9 as paused and 10 as
 * an error.
 */
package com.iflytek.library_common.download

import com.liulishuo.okdownload.DownloadTask

object DownloadStatus {

    /**
     * 下载状态
     */
    enum class Status constructor(value: Int) {
        /**
         * 任务开始
         */
        ONTASKSTART(1),

        /**
         * 获得信息
         */
        ONINFOREADYWITHSPEED(2),

        /**
         * 链接开始
         */
        ONCONNECTSTART(3),

        /**
         * 链接结束
         */
        ONCONNECTEND(4),

        /**
         * 分块进度
         */
        ONPROGRESSBLOCKWITHSPEED(5),

        /**
         * 进度
         */
        ONPROGRESSWITHSPEED(6),

        /**
         * 分块结束
         */
        ONBLOCKENDWITHSPEED(7),

        /**
         * 任务结束
         */
        ONTASKENDWITHSPEED(8),

        /**
         * 暂停
         */
        ONPAUSE(9),

        /**
         * 错误
         */
        ONERROR(10);

        /**
         * Number stored in ResourceStatusCheckUtils.currentStateTask; pause and resume compare
         * against these raw numbers, so changing them changes which states count as running or
         * paused.
         */
        val value: Int

        fun value(): Int {
            return value
        }

        init {
            this.value = value
        }
    }

    /**
     * Implemented by the caller of ResourceStatusCheckUtils.check. Its calls come from the
     * download listener, the unzip subscriber and the network receiver. downloadError carries
     * either a message or the text "true"/"false" for whether the device was online.
     */
    interface OnDownloadStatusCallback {
        /**
         * 下载任务开始
         *
         * @param downloadTask
         */
        fun downloadStart(downloadTask: DownloadTask?)

        /**
         * 当前下载任务进度
         *
         * @param currentProgress 本地下载进度
         * @param speed    网络速度
         */
        fun downloadProgress(currentProgress: Float, speed: String)

        /**
         * 下载完成
         *
         * @param filePath
         */
        fun downloadFinished(filePath: String)

        /**
         * 下载错误
         */
        fun downloadError(connType: String)

        /**
         * 断网
         */
        fun netError()

        /**
         * 开始解压
         */
        fun unZipping()

        /**
         * 解压完成
         */
        fun unZipCompleted()

        /**
         * 解压失败
         */
        fun unZipError()

        /**
         * 全部下载完成
         */
        fun allProcessDown()

        /**
         * 连接到WIFI
         */
        fun toWifi()

        /**
         * 连接到流量
         */
        fun toMobile()

        /**
         * 网络不可用
         */
        fun unConnect()

        /**
         * 取消/暂停下载
         */
        fun downloadCancel()

        /**
         * 空间不足
         */
        fun spaceError()

    }
}
