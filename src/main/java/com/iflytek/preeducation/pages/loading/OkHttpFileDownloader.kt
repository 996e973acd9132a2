/*
 * Streams one file over HTTP into params.zipPath on an IO coroutine, resuming from whatever bytes
 * the file already holds. start sets the shared loading flag and launches loading. cancel clears
 * the flag, and the read loop checks it after each chunk and stops with PauseException, which
 * leaves the partial file for the next start to resume. Progress, completion and errors all go
 * through a single ProgressListener as onProgress(progress, total) calls.
 */
package com.iflytek.preeducation.pages.loading

import com.iflytek.library_common.download.DownloadResEntity
import com.iflytek.predu.core.ext.print
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class OkHttpFileDownloader(private val params: DownloadResEntity) : FileDownloader {

    private val _loading = AtomicBoolean(false)

    override fun isLoading(): Boolean {
        return _loading.get()
    }

    override fun start(listener: ProgressListener) {
        print("开始下载")
        // getAndSet makes a second start a no-op while the flag is set, and only cancel and
        // onLoadError clear it.
        if (_loading.getAndSet(true)) {
            return
        }
        MainScope().launch ( Dispatchers.IO ) {
            loading(listener)
        }
    }

    private fun loading(listener: ProgressListener) {
        val file = File(params.zipPath, params.getZipFileName())
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        //断点续传位置
        val start = file.length()
        print("断点续传位置:" + start)
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        try {
            // The existing file length is the resume point, so a missing or empty file gives 0 and
            // a request for bytes=0-.
            val request = Request.Builder()
                .url(params.downloadUrl!!)
                .header("Range", "bytes=${start}-")
                .build()
            print("下载-->" + params.downloadUrl)
            val response = client.newCall(request).execute()
            val body = response.body
            if (response.isSuccessful && body != null) {

                //输入流
                val inputStream = body.byteStream()
                var readLen: Int
                var total = 0L
                //断点续传
                val offset = if (response.code == 206) start else 0L
                // A 206 reply holds only the bytes after start, so they are appended. Any other
                // success status is taken as the whole file, which is then written again from byte
                // 0.
                val fosForRange = if (offset > 0) FileOutputStream(file, true) else FileOutputStream(file)
                val channel = fosForRange.channel
                channel.position(offset)
                //外嵌式输出流
                val fileSink = fosForRange.sink()
                val buffer = fileSink.buffer()
                //缓存数组
                val data = ByteArray(4 * 1024)
                try {
                    while (inputStream.read(data).also { readLen = it } != -1) {
                        total += readLen
                        buffer.write(data, 0, readLen)
                        buffer.flush()
                        // contentLength() of a ranged response counts only the remaining bytes, so
                        // offset is added back. For example, 1000 on disk plus 3000 remaining reports a
                        // total of 4000. A body of unknown length (-1) reports only its end, below.
                        if (body.contentLength() >= 0) {
                            listener.onProgress(offset + total, offset + body.contentLength())
                        }
                        // The flag is checked after each chunk of up to 4 KB is written and
                        // flushed, so a cancel keeps every byte already read.
                        if (isLoading().not()) {
                            throw PauseException()
                        }
                    }
                    if (body.contentLength() < 0) {
                        listener.onProgress(offset + total, offset + total)
                    }
                } finally {
                    inputStream.close()
                    fosForRange.close()
                }
                print("下载完成")
            } else if (response.code == 416) {
                // A 416 reply means nothing lies past start. If the total after the slash in
                // Content-Range equals the file length, the file is already complete, and
                // reporting 100 of 100 takes the completion path.
                val rangeLength = getContentRangeEnd(response)
                response.close()
                if (rangeLength == start) {
                    listener.onProgress(100L, 100L)
                } else {
                    onLoadError(listener)
                }
            } else {
                response.close()
                onLoadError(listener)
            }
        } catch (e: Exception) {
            // PauseException comes from cancel, so it ends the download without an error report.
            // Any other failure, including one thrown by the listener itself, goes to onLoadError.
            if (e !is PauseException) {
                onLoadError(listener)
            }
            print(e)
        }
    }

    /**
     * 读取已下载的大小
     */
    private fun getContentRangeEnd(response: Response?): Long {
        var currentLength = 0L
        if (response != null) {
            var index = response.headers["Content-Range"]?.indexOf('/') ?: -1
            if (index >= 0) {
                try {
                    currentLength = response.headers["Content-Range"]?.substring(index + 1)?.toLong() ?: 0L
                } catch (_: Exception) { }
            }
        }
        return currentLength
    }

    /**
     * 错误回调
     */
    private fun onLoadError(listener: ProgressListener) {
        // A total of -1 is the error signal that startDownload checks for. The download has
        // stopped, so a retry may start it again.
        _loading.set(false)
        listener.onProgress(0L, -1L)
    }

    fun interface ProgressListener {
        /**
         * Called on the IO dispatcher thread that runs loading, not on the main thread.
         */
        fun onProgress(progress: Long, total: Long)
    }

    override fun cancel() {
        print("取消下载.")
        _loading.set(false)
    }

    private class ProgressRespBody(private val originResp: ResponseBody, val byteChunk: (ByteArray) -> Unit) : ResponseBody() {

        private val bufferedSource = source(originResp.source()).buffer()

        override fun contentLength(): Long = originResp.contentLength()

        override fun contentType(): MediaType? = originResp.contentType()

        override fun source(): BufferedSource = bufferedSource

        private fun source(source: Source): Source = object : ForwardingSource(source) {

            override fun read(sink: Buffer, byteCount: Long): Long {
                //call base first, get sized and notify
                val read = super.read(sink, byteCount)
                if (read > 0) {
                    byteChunk(ByteArray(read.toInt()))
                }
                return read
            }

        }

    }

}
