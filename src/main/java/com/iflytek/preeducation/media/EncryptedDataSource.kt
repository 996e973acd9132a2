/*
 * Serves byte-wise encoded files to ExoPlayer: open reads the whole file, XORs each byte with a
 * fixed key, and exposes the requested window through an in-memory stream that read then drains.
 * open must run before read, getUri or close, since uri is lateinit and inputStream starts null.
 */
package com.iflytek.preeducation.media

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import com.google.android.exoplayer2.C

/**
 * Description：<加密资源文件读取器></>
 */
class EncryptedDataSource : DataSource {

    private lateinit var uri: Uri
    private var inputStream: InputStream? = null

    /**
     * Reads and decodes the whole file into memory; the returned length is the decoded size
     * from the requested position. Any failure is logged and rethrown as an IOException.
     */
    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        var result = 0L
        try {
            val bis = BufferedInputStream(FileInputStream(File(uri.path)))
            var b: Int
            // Bytes are collected in a list first because the file size is not known up front;
            // count then sizes the final array.
            val list = ArrayList<Byte>()
            var count = 0
            try {
                while (bis.read().also { b = it } > -1) {
                    list.add((b xor 0x57903).toByte())
                    ++count
                }
            } finally {
                bis.close()
            }
            val bytes = ByteArray(count)
            var index = 0
            for (byte in list) bytes[index++] = byte
            // Example: a 100-byte file opened at position 10 gives available 90; with length unset
            // the stream covers 90 bytes, with length 30 it covers 30.
            val start = dataSpec.position.toInt()
            val available = (bytes.size - start).toLong()
            result = if (dataSpec.length == C.LENGTH_UNSET.toLong()) available
            else minOf(dataSpec.length, available)
            inputStream = ByteArrayInputStream(bytes, start, result.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException(e)
        }
        return result
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns 0 without touching the stream; if open never set a stream,
        // reads also yield 0.
        return if (readLength == 0) 0
        else inputStream?.read(buffer, offset, readLength)?: 0
    }

    override fun getUri(): Uri {
        return uri
    }

    override fun close() {
        inputStream?.close()
    }

    /**
     * Transfer listeners are ignored, so this source reports no transfer events.
     */
    override fun addTransferListener(transferListener: TransferListener) {
    }
}
