/*
 * Builds a chapter-reading evaluator on top of EasyIsa. startIsa first initialises the engine
 * through IsaEngineUtil. In the init callback it cleans the text, writes it into the shared
 * baseIsaParams map and wraps that map with a save path and flags. It then hands the JSON to
 * Evaluaton.start, with this object as the callback target.
 */
package com.iflytek.preeducation.isa

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.iflytek.api.callback.exception.AIException
import com.iflytek.library_ai.Evaluaton
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.util.IsaEngineUtil

class ChapterIsa(model: String? = null) : EasyIsa(model) {
    /**
     * Gson parses into a String-to-String map, so numbers and booleans are kept as text, e.g.
     * "timeout" becomes "130000". This map is reused and changed by every startIsa call.
     */
    override val baseIsaParams: LinkedTreeMap<String, String> =
                Gson().fromJson<LinkedTreeMap<String, String>>(
                        """{
    "res_id": "",
    "timeout": 130000,
    "speech_timeout": 130000,
    "category": "read_chapter",
    "grade": "middle",
    "group": "pupil",
    "language": "zh_cn",
    "vad_enable": true,
    "vad_bos": 130000,
    "vad_eos": 130000
  }""", object : TypeToken<LinkedTreeMap<String, String>>() {}.type
                )

    override fun startIsa(data: String, serverTimeError: (() -> Unit)?) {
        IsaEngineUtil.init { start: Boolean, exception: AIException? ->
            if (!start && exception?.code == "000006") {
                serverTimeError?.invoke()
                return@init
            }
            //替换一些特殊字符
            "评测内容-->$data".print()
            // Maps one CJK code point to 迷 and ü to v before evaluation.
            isaContent = data.replace("\u4577", "迷").replace("ü", "v")
            // Long.hashCode folds the high and low 32 bits of the time, and toHexString makes at
            // most eight hex digits.
            val fileName = Integer.toHexString(System.currentTimeMillis().hashCode())

            val savePath = buildAudioCacheFilePath(fileName)
            // Overwrites "content" in the shared map, so the last call's text is what stays there.
            baseIsaParams["content"] = isaContent
            val param = mapOf(
                    "speechParams" to baseIsaParams,
                    "savePath" to savePath,
                    //是否需要保存录音
                    "isSave" to true,
                    "isRetry" to true
            )
            try {
                Evaluaton.start(HttpApiManager.toJSON(param), this)
            } catch (e: Exception) {
                // Any exception thrown by start is reported as an error with a null argument.
                isaErrorBlock?.invoke(null)
            }
        }
    }

    override fun buildAudioCacheFilePath(fileName: String): String {
        // Returns only a file name with a fixed suffix, with no directory part, e.g.
        // "1a2b3csinologyRecite.mp3".
        return "${fileName}sinologyRecite.mp3"
    }
}
