/*
 * Bridges a Weex page to a speech engine: initIsaEngine reports engine setup once, and startIse
 * streams evaluation events back through one kept-alive JS callback. Every event from startIse's
 * listener goes through callbackIseListener, which wraps a SpeechResponse in a code-10001 invoke
 * message, and then through sendCallback, which sends a code-10002 message instead if the first
 * invoke throws. The module keeps state across listener events: mVolume holds the latest volume,
 * mIseSavePath the last reported audio path and mSid the trace id of the latest chunk, so the
 * final result carries values set by earlier callbacks.
 */
package com.iflytek.preeducation.component

import android.util.Log
import app.jaltero.framework.message.MessageCreater
import com.iflytek.api.callback.exception.AIException
import com.iflytek.library_ai.AiPrepare
import com.iflytek.library_ai.Evaluaton
import com.iflytek.mobilex.utils.JsonUtil
import com.iflytek.preeducation.component.utils.SpeechResponse
import com.iflytek.preeducation.util.IsaEngineUtil
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

/**
 * 语音识别模块
 */
class SpeechModule : WXModule() {

    val TAG = "SpeechModule"


    //音量
    var mVolume = 0

    /**
     * Set by onEvaluateAudioPath and sent only with a final non-blank result; nothing clears it
     * between evaluations, so a later run that reports no path sends the previous one.
     */
    var mIseSavePath = ""

    /**
     * Overwritten by every stream chunk and attached as sid to every response sent after that,
     * including volume and speech events.
     */
    var mSid: String? = null

    /**
     *  初始化语音引擎
     */
    @JSMethod
    fun initIsaEngine(callback: JSCallback?) {
        // The init result goes through the same kept-alive callback path as evaluation events, so
        // with a null callback it is dropped.
        IsaEngineUtil.init(object : AiPrepare.AiInitResult {
            override fun result(succeed: Boolean, exception: AIException?) {
                // With no exception this gives "0,null"; a failure gives the code and message, cut
                // to 1000 characters below.
                var value = "${exception?.code ?: 0},${exception?.message}"
                try {
                    if (value.length > 1000) {
                        value = value.substring(0, 1000)
                    }
                } catch (e: Exception) {
                }
                // The outer code is 10001 even when init fails, so the page must read event
                // (initSucceed or initFail) and errorCode, which is null on success, from the
                // content.
                val map = MessageCreater.createInvokeMessage(
                    "10001",
                    "调用成功",
                    JsonUtil.toJson(
                        mapOf(
                            "result" to value,
                            "event" to if (succeed) "initSucceed" else "initFail",
                            "errorCode" to exception?.code
                        )
                    )
                )
                sendCallback(callback, map)
            }
        })
    }

    /**
     *  调用ISE能力
     */
    @JSMethod
    fun startIse(params: String, jsCallback: JSCallback) {
        Log.d(TAG, "startIse: $params")
        // All listener methods share jsCallback, so the page tells them apart only by the event
        // field of each response.
        Evaluaton.start(params, object : Evaluaton.IEvaluateListener {
            override fun onEvaluateStreamResponse(
                trace_id: String?,
                params: String?,
                result: Evaluaton.AIResult?
            ) {
                Log.d(TAG, "onEvaluateStreamResponse: ${result?.isLast}")
                Log.d(TAG, "onEvaluateStreamResponse: ${result?.xml}")
                Log.d(TAG, "onEvaluateStreamResponse: ${result?.mode}")
                Log.d(TAG, "onEvaluateStreamResponse: ${result?.topicType}")
                mSid = result?.traceId
                val xml = result?.xml
                // A blank final chunk is an error and a blank intermediate one is skipped. Otherwise
                // only the final chunk carries the saved audio path and isLast = true.
                if (result?.isLast!!) {
                    if (xml.isNullOrBlank()) {
                        // Reuses the failure path with no error, which sends an onError event with
                        // code 0 and the message 无评测结果.
                        onEvaluateFailure(null)
                    } else {
                        callbackIseListener(jsCallback, mVolume, "onResult", xml, mIseSavePath, true)
                    }
                } else {
                    if (xml.isNullOrBlank()) {
                        Log.d(TAG, "onEvaluateStreamResponse: blank intermediate chunk skipped")
                    } else {
                        // Intermediate results carry an empty audio path even if a path was
                        // already reported.
                        callbackIseListener(jsCallback, mVolume, "onResult", xml, "", false)
                    }
                }
            }

            override fun onEvaluateFailure(aiError: Evaluaton.AIError?) {
                Log.d(TAG, "onEvaluateFailure: $aiError")
                // Volume is forced to 0 and isLast to true, so the page can treat the error as the
                // end of the evaluation.
                callbackIseListener(
                    jsCallback,
                    0,
                    "onError",
                    "${aiError?.code ?: 0},${aiError?.message ?: "无评测结果"}",
                    "", true
                )
            }

            override fun onEvaluateVolumeChange(volume: Float) {
                Log.d(TAG, "onEvaluateVolumeChange: $volume")
                // toInt truncates toward zero, e.g. 37.8 becomes 37; the stored value is also sent
                // as the volume with later result events.
                mVolume = volume.toInt()
                callbackIseListener(jsCallback, mVolume, "onVolumeChanged", "", "", false)
            }

            override fun onEvaluateAudioPath(audio_path: String?) {
                Log.d(TAG, "onEvaluateAudioPath: $audio_path")
                // A null path leaves the earlier value in place.
                audio_path?.let { mIseSavePath = it }
            }

            override fun onBeginOfSpeech() {
                Log.d(TAG, "onBeginOfSpeech: 开始说话")
                // Resetting here keeps a volume left from a previous run out of the start of the
                // new one.
                mVolume = 0
                callbackIseListener(jsCallback, mVolume, "onBeginOfSpeech", "", "", false)
            }

            override fun onEndOfSpeech() {
                Log.d(TAG, "onEndOfSpeech: 结束说话")
                mVolume = 0
                callbackIseListener(jsCallback, 0, "onEndOfSpeech", "", "", false)
            }

            override fun onCanceled() {
                Log.d(TAG, "onCanceled: 取消评测")
            }

            // Reports the start of evaluating under the event name onBeginOfSpeech, so the page
            // gets that event from both this method and onBeginOfSpeech.
            override fun onBeginOfEvaluating() {
                Log.d(TAG, "onBeginOfEvaluating: 开始评测")
                // 开始评测
                callbackIseListener(jsCallback, mVolume, "onBeginOfSpeech", "", "", false)
            }
        })
    }

    @JSMethod
    fun stopIse(jsCallback: JSCallback) {
        Evaluaton.stop()
    }

    @JSMethod
    fun cancelIse() {
    }

    /**
     * js 回调方法
     */
    private fun callbackIseListener(
        callback: JSCallback?,
        volume: Int,
        event: String,
        result: String,
        audioPath: String,
        isLast: Boolean
    ) {
        // Each event builds a fresh SpeechResponse; isActivityStop is always false here and sid
        // comes from the shared mSid.
        val response = SpeechResponse()
        response.run {
            this.volum = volume
            this.event = event
            this.result = result
            this.isLast = isLast
            this.audioPath = audioPath
            this.isActivityStop = false
            this.sid = mSid
        }
        // With a null callback the response is built but nothing is sent.
        callback?.let {
            val jsContent = MessageCreater.createInvokeMessage(
                "10001",
                "调用成功",
                JsonUtil.toJson(response)
            )
            sendCallback(it, jsContent)
        }
    }

    /**
     * 回调
     */
    private fun sendCallback(jsCallback: JSCallback?, jsCallBackContent: Map<String, Any>) {
        // invokeAndKeepAlive keeps the Weex callback usable for further calls, which the streaming
        // listener needs because it answers many times on one callback.
        if (jsCallback != null) {
            try {
                jsCallback!!.invokeAndKeepAlive(jsCallBackContent)
            } catch (e: Exception) {
                e.printStackTrace()
                // When the first invoke throws, the page gets a generic 10002 message in place of
                // the original content.
                if (jsCallback != null) {
                    jsCallback!!.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10002",
                            "调用异常",
                            "调用异常"
                        )
                    )
                }
            }

        }
    }
}
