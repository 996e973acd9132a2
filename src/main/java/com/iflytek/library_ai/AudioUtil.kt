/*
 * Converts a recorded PCM file to MP3 beside it. pcmTomp3 reads the whole file into memory with
 * readInputStream, turns the bytes into shorts with BaseUtils, encodes them with LameUtil into an
 * output buffer and writes the encoded bytes to the .mp3 path. A missing source file makes it
 * return at once, and encoding or I/O failures are only logged, so callers get no signal of
 * success or failure.
 */
package com.iflytek.library_ai

import android.util.Log
import com.iflytek.ebg.aiplatform.lameUtil.util.LameUtil
import com.iflytek.utils.BaseUtils
import com.iflytek.utils.FileUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 音频utils
 */
object AudioUtil {
    val TAG = AudioUtil::class.java.simpleName + ""
    /**
     * 转为mp3
     *
     * @param audioPath 音频文件路径
     */
    fun pcmTomp3(audioPath: String) {
        if (!FileUtils.isFileExist(audioPath)) {
            return
        }
        // The mp3 is written beside its source under the same name, the path that the evaluation
        // reported to its listener; FileOutputStream truncates an mp3 already there.
        val path = audioPath.replace(".pcm", ".mp3")
        try {
            val pcmData = readInputStream(BufferedInputStream(FileInputStream(audioPath)))
            val mp3file = File(path)
            if (!mp3file.exists()) {
                mp3file.createNewFile()
            }
            val fos = FileOutputStream(path)
            try {
                val shorts = BaseUtils.bytesToShort(pcmData)
                Log.d(TAG, "pcmTomp3: shorts.size = ${shorts?.size}")
                // The output buffer holds as many bytes as the PCM input, and result is used as
                // the count of encoded bytes to write from it.
                val buffer = ByteArray(pcmData.size)
                val result = LameUtil.encode(shorts, shorts, shorts.size, buffer)
                Log.d(TAG, "pcmTomp3: result = $result")
                fos.write(buffer, 0, result)
            } catch (e: Exception) {
                Log.i(Evaluaton.TAG, "mp3转码失败 " + e.message)
            } catch (e: Error) {
                Log.i(Evaluaton.TAG, "mp3转码失败 " + e.message)
            } finally {
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            Log.d(Evaluaton.TAG, "playAudio: path = $path")
        }
    }

    /**
     * 读取输入流的全部字节并关闭该流
     */
    fun readInputStream(inputStream: InputStream?): ByteArray {
        // A null stream yields an empty array; on an IOException the bytes read before it are
        // still returned.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        try {
            if (inputStream != null) {
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    byteArrayOutputStream.write(buffer, 0, len)
                }
            }
            byteArrayOutputStream.close()
            inputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return byteArrayOutputStream.toByteArray()
    }
}
