package com.iflytek.preeducation.pages.loading

import com.iflytek.library_common.db.DBUtils
import com.iflytek.library_common.download.DownloadResEntity
import com.iflytek.library_common.download.DownloadStatus
import com.iflytek.predu.core.ext.print
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import java.io.File
import java.io.IOException

/**
 * 文件下载
 */
interface FileDownloader {
    /**
     *  开始下载
     */
    fun start(listener: OkHttpFileDownloader.ProgressListener)
    /**
     * 是否正在加载
     */
    fun isLoading(): Boolean
    /**
     * 取消下载
     */
    fun cancel()

    companion object {
        // Runs the whole pipeline: download, unzip into extractPath, delete the zip, then record
        // the package in the database. The listener is invoked from the IO coroutine, so every
        // callback here runs off the main thread.
        fun startDownload(source: DownloadResEntity, callback: DownloadStatus.OnDownloadStatusCallback): FileDownloader {
            val downloader = OkHttpFileDownloader(source)
            callback.downloadStart(null)
            downloader.start { progress, total ->
                if (total < 0) {
                    callback.downloadError("")
                } else {
                    // Equal values mean done. This includes the (100, 100) reported when the
                    // server answers 416 for a file that is already complete.
                    if (progress == total) {
                        //下载完成
                        try {
                            Thread.sleep(300)
                        } catch (e: Exception) {
                            print(e)
                        }

                        val downLoadFile = File(source.zipPath, source.getZipFileName())
                        val zipFile = ZipFile(downLoadFile)
                        val unzipPath =
                            source.extractPath + downLoadFile.nameWithoutExtension + File.separator
                        callback.unZipping()
                        val unzipDir = File(unzipPath).canonicalFile
                        // Every entry must resolve, after canonicalisation, to the target
                        // directory itself or somewhere inside it. An entry such as "../x" throws
                        // before extractAll writes anything.
                        for (header in zipFile.fileHeaders) {
                            val entryName = (header as FileHeader).fileName
                            val target = File(unzipDir, entryName).canonicalFile
                            if (target != unzipDir &&
                                !target.path.startsWith(unzipDir.path + File.separator)
                            ) {
                                throw IOException("Invalid zip entry: $entryName")
                            }
                        }
                        zipFile.extractAll(unzipPath)
                        callback.unZipCompleted()
                        print("文件：" + downLoadFile.name + "解压完成")
                        //删除zip包
                        if (downLoadFile.exists()) {
                            downLoadFile.delete()
                        }
                        if (source.isUpdate) {
                            DBUtils.updateDownloadRes(
                                source.packageVersion,
                                source.packageCode,
                                source.size
                            )
                        } else {
                            DBUtils.saveDownloadRes(source.packageVersion, source.packageCode, source.type, source.size)
                        }
                        callback.downloadFinished(source.extractPath!!)
                        callback.allProcessDown()
                    } else {
                        // Reports a fraction from 0 to 1. For example, 512 of 2048 bytes gives
                        // 0.25.
                        callback.downloadProgress(1.0f * progress / total, "")
                    }
                }

            }
            return downloader
        }
    }
}
