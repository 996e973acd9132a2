/*
 * Runs one speech evaluation at a time through the Evaluaton engine and turns its listener
 * callbacks into blocks the caller supplies. A caller registers blocks with onIsaResult,
 * onIsaError and onEvent, may bind a LifecycleOwner, and then calls startIsa. The engine calls
 * back into this object, which updates isRecording and previousIsaAudioPath and passes events on
 * only while the bound lifecycle is at least STARTED. The last stream response's XML is parsed
 * into a Sentence of Words and delivered. A failure either restarts the evaluation, shows a retry
 * dialog, or reaches the error block and is posted to the server; analytics uploads run in
 * isaScope, which release cancels.
 */
package com.iflytek.preeducation.isa

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.iflytek.library_ai.Evaluaton
import com.iflytek.library_ai.Evaluaton.AIError
import com.iflytek.library_ai.Evaluaton.AIResult
import com.iflytek.library_ai.SpeechParam
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.data.IsaResult
import com.iflytek.preeducation.data.Sentence
import com.iflytek.preeducation.data.Word
import com.iflytek.preeducation.ext.getAppVersionName
import com.iflytek.preeducation.ext.filterForIsaContent
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.pages.challenge.poem.PoemRepository
import com.iflytek.preeducation.pages.dialog.RetryAlertDialog
import com.iflytek.preeducation.util.IsaEngineUtil
import java.io.Reader
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Subclasses supply baseIsaParams and may override startIsa and buildAudioCacheFilePath; busModule
 * is only sent as bus_module in the analytics event.
 */
abstract class EasyIsa(var busModule: String? = "") : Evaluaton.IEvaluateListener, LifecycleObserver {
    companion object {
        /**
         * Codes carried by EasyIsaStatus.Event to the onEvent block; the volume and audio-path
         * events also carry the volume as an Int and the path as payload.
         */
        const val EVENT_BEGIN_OF_SPEECH = 0
        const val EVENT_END_OF_SPEECH = 1
        const val EVENT_CANCELED = 2
        const val EVENT_BEGIN_OF_EVALUATING = 3

        const val EVENT_EVALUATE_VOLUME_CHANGE = 4
        const val EVENT_EVALUATE_AUDIO_PATH = 5

    }

    /**
     * Owner whose current state gates every forwarded callback; this class adds itself as an
     * observer but never removes itself.
     */
    private var bindLifecycle: LifecycleOwner? = null
    private var isaResultBlock: ((result: IsaResult) -> Unit)? = null
    protected var isaErrorBlock: ((result: AIError?) -> Unit)? = null
    private var isaEventBlock: ((event: EasyIsaStatus.Event<Any>) -> Unit)? = null
    /**
     * Filtered text of the latest startIsa, reused by both retry paths in onEvaluateFailure and
     * sent in error uploads.
     */
    protected var isaContent: String? = null
    /**
     * Set from every stream response, so it may become null, and it keeps its last value into
     * later sessions until a response replaces it.
     */
    internal var mSid: String? = null
    /**
     * MainScope dispatches on the main thread by default, so uploadIsaError switches to IO; after
     * release cancels it, new launches never run.
     */
    private val isaScope = MainScope()
    protected abstract val baseIsaParams: LinkedTreeMap<String, String>
    /**
     * Updated before each lifecycle check, so it follows the engine even while the UI is paused:
     * true on speech start and volume changes, false on end, cancel, response and failure.
     */
    var isRecording: Boolean = false
        private set
    var previousIsaAudioPath: String? = null
        private set

    /**
     * The evaluation is set up inside the init callback; a failed init with code 000006 runs only
     * serverTimeError, while any other outcome goes on to Evaluaton.start.
     */
    open fun startIsa(data: String, serverTimeError: (() -> Unit)? = null) {
        IsaEngineUtil.init { isSuccess, isaErrorResult ->
            if (!isSuccess && isaErrorResult?.code == "000006") {
                serverTimeError?.invoke()
                return@init
            }
            isaContent = data.filterForIsaContent()
            // Long.hashCode folds the millisecond timestamp to 32 bits, so two starts in the same
            // millisecond get the same file name.
            val cacheFileName = Integer.toHexString(System.currentTimeMillis().hashCode())
            // With the default builder a name such as 1a2b3c becomes the relative path 1a2b3c.pcm;
            // subclasses can add a directory.
            val inputPath = buildAudioCacheFilePath(cacheFileName)
            val speechParam = SpeechParam()
            speechParam.apply {
                content = isaContent
                language = "zh_cn"
                savePath = inputPath
                audioPath = inputPath
                isSaveFile = true
                isRetry = true
                speechParams = baseIsaParams
                // The filtered content is also written into the engine parameter map, overriding
                // any "content" entry from baseIsaParams.
                speechParams["content"] = this.content
            }
            // If start throws, only the error block runs, with null; nothing is uploaded and
            // isRecording is left as it was.
            val json = HttpApiManager.toJSON(speechParam)
            try {
                Evaluaton.start(json, this)
            } catch (e: Exception) {
                isaErrorBlock?.invoke(null)
            }

        }

    }

    /**
     * Each registration replaces the earlier block, so only one result, error and event block is
     * kept at a time.
     */
    fun onIsaResult(block: (result: IsaResult) -> Unit) {
        isaResultBlock = block
    }

    fun onIsaError(block: (result: AIError?) -> Unit) {
        isaErrorBlock = block
    }

    fun onEvent(block: (e: EasyIsaStatus.Event<Any>) -> Unit) {
        isaEventBlock = block
    }


    /**
     * isRecording is not touched here; it changes only when the engine's callbacks arrive.
     */
    fun stopIsa() {
        Evaluaton.stop()

    }

    fun cancelIsa() {
        Evaluaton.cancel()
    }

    fun release() {
        // Cancelling the scope first stops pending error uploads; a failure reported afterwards
        // still calls the blocks but its upload never runs.
        isaScope.cancel()
        Evaluaton.cancel()
    }


    fun bindLifecycle(lc: LifecycleOwner?) {
        bindLifecycle = lc
        lc?.lifecycle?.addObserver(this)
    }

    /**
     * After ON_PAUSE the state is still STARTED, so callbacks from this cancel are still
     * forwarded; they are dropped only from ON_STOP on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleUIPause() {
        cancelIsa()
    }

    // Without a bound owner, callbacks are treated as if the UI were started
    private fun getCurLifecycleState(): State {
        // States are ordered, so the checks below drop callbacks in CREATED, INITIALIZED and
        // DESTROYED.
        return bindLifecycle?.lifecycle?.currentState ?: State.STARTED
    }

    override fun onEvaluateStreamResponse(
        sessionId: String?,
        sentenceId: String?,
        result: AIResult?
    ) {
        // Every response, partial or last, clears the recording flag and refreshes mSid; only one
        // with isLast true is parsed.
        isRecording = false
        // A final result that arrives while the UI is below STARTED is dropped without calling the
        // result block and without an analytics upload.
        if (getCurLifecycleState() < State.STARTED) return
        mSid = result?.traceId
        if (result == null || result.isLast != true) return
        val xml = result.xml
        if (xml != null) {
            try {
                val sentence = parseIsaData(xml)
                isaResultBlock?.invoke(IsaResult(sentence, "mSid:${mSid}"))
                uploadIsaResult(true)
            } catch (e: Exception) {
                "评测数据解析错误:${e.message}".print()
                // A parse error or missing XML takes the generic failure path: a false analytics
                // event, then the error block with null and an error upload reading 0,无评测数据.
                onEvaluateFailure(null)
            }
        } else {
            onEvaluateFailure(null)
        }
    }

    override fun onEvaluateFailure(e: AIError?) {
        // The shared init flag is cleared first, before the lifecycle check, as is the false
        // analytics upload below.
        IsaEngineUtil.hasInit.set(false)
        (if (e != null) HttpApiManager.toJSON(e) else null).print()
        isRecording = false
        uploadIsaResult(false)
        if (getCurLifecycleState() < State.STARTED) return
        // This code restarts with the same content without calling the error block or uploading
        // the error, and each repeat of the code starts again.
        if (e?.code == "700001") {
            isaContent?.let {
                startIsa(it)
            }


        } else if (e?.code == "1099") {
            // The dialog is shown on BaseApplication.mActivity, and its retry action starts again
            // with the current isaContent.
            RetryAlertDialog.launch(
                act = BaseApplication.mActivity,
                msg = "网络信号较差，评测引擎调起失败，建议切换到网络条件较好的环境使用"
            ) {
                startIsa(isaContent!!)
            }
        } else {
            isaErrorBlock?.invoke(e)
            // With a null error the upload reads 0,无评测数据 with errorCode 0; with an error it joins
            // the code and message by a comma.
            uploadIsaError("${e?.code ?: "0"},${e?.message ?: "无评测数据"}", e?.code, e?.traceId)
        }
    }

    override fun onEvaluateVolumeChange(volume: Float) {
        isRecording = true
        if (getCurLifecycleState() < State.STARTED) return
        // toInt truncates, so a volume of 7.9 is sent as 7.
        isaEventBlock?.invoke(
            EasyIsaStatus.Event(EVENT_EVALUATE_VOLUME_CHANGE, volume.toInt())
        )
    }

    override fun onEvaluateAudioPath(path: String?) {
        previousIsaAudioPath = path
        if (getCurLifecycleState() < State.STARTED) return
        isaEventBlock?.invoke(EasyIsaStatus.Event(EVENT_EVALUATE_AUDIO_PATH, path))
    }

    override fun onBeginOfSpeech() {
        "onBeginOfSpeech".print()
        isRecording = true
        if (getCurLifecycleState() < State.STARTED) return
        isaEventBlock?.invoke(EasyIsaStatus.Event(EVENT_BEGIN_OF_SPEECH))

    }

    override fun onEndOfSpeech() {
        isRecording = false
        if (getCurLifecycleState() < State.STARTED) return
        isaEventBlock?.invoke(
            EasyIsaStatus.Event(EVENT_END_OF_SPEECH)
        )
    }

    override fun onCanceled() {
        isRecording = false
        if (getCurLifecycleState() < State.STARTED) return
        isaEventBlock?.invoke(EasyIsaStatus.Event(EVENT_CANCELED))
    }

    override fun onBeginOfEvaluating() {
        if (getCurLifecycleState() < State.STARTED) return
        isaEventBlock?.invoke(
            EasyIsaStatus.Event(EVENT_BEGIN_OF_EVALUATING)
        )
    }

    /**
     * Walks the XML with a pull parser. A sentence or read_sentence tag fills the Sentence, and a
     * later one overwrites it. integrity_score and phone_score keep their old value when missing;
     * the other scores become null. One Word object is added to the list at its start tag and
     * replaced only at its end tag, so the phone tags nested inside it still update the listed
     * word. For example, <word><phone perr_msg="1"/><phone perr_msg="2"/></word> adds 3 to that
     * word's perrMsg.
     */
    private fun parseIsaData(data: String): Sentence {
        val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = false
        val parser: XmlPullParser = factory.newPullParser()
        val input: Reader = StringReader(data)
        parser.setInput(input)
        var eventType: Int = parser.eventType
        var word = Word()
        val sentence = Sentence()
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val name: String? = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (name) {
                        "sentence", "read_sentence" -> {
                            sentence.content = parser.getAttributeValue(null, "content")
                            sentence.fluencyScore =
                                parser.getAttributeValue(null, "fluency_score")
                            sentence.integrityScore =
                                (parser.getAttributeValue(null, "integrity_score") ?: sentence.integrityScore)
                            sentence.phoneScore =
                                (parser.getAttributeValue(null, "phone_score") ?: sentence.phoneScore)
                            sentence.toneScore =
                                parser.getAttributeValue(null, "tone_score")
                            sentence.totalScore =
                                parser.getAttributeValue(null, "total_score")
                        }
                        "word" -> {
                            word.symbol = parser.getAttributeValue(null, "symbol")
                            word.content = parser.getAttributeValue(null, "content")
                            sentence.words.add(word)
                        }
                        else -> {
                            // Tags other than sentence and word go to parseWord; phone tags before
                            // the first word update a Word that is never added to the sentence.
                            parseWord(name, parser, word)
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    when (name) {
                        "word" -> {
                            word = Word()
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        return sentence
    }

    /**
     * Applies a nested tag to the word currently being built.
     */
    private fun parseWord(
        tagName: String?,
        parser: XmlPullParser,
        word: Word,
    ) {
        when (tagName) {
            "syll" -> {
                val content = parser.getAttributeValue(null, "content")
                if (word.content == content && content != "fil") {
                    content == "sil"
                }
            }
            "phone" -> {
                // Each phone adds its perr_msg to the word, so the word's total is the sum over
                // its phones.
                var errorMsg = 0
                try {
                    errorMsg = parser.getAttributeValue(null, "perr_msg").toInt()
                } catch (e: Exception) {
                    // a missing or non-numeric perr_msg counts as 0
                }
                word.perrMsg += errorMsg
            }
        }
    }


    protected open fun buildAudioCacheFilePath(fileName: String) = "$fileName.pcm"
    /**
     * Builds the error body on IO, posts it, and discards the response. evaluatResult is a JSON
     * string of a map whose content entry is itself a JSON string of the result, sid and trace id.
     */
    private fun uploadIsaError(result: String, code: String?, traceId: String? = null) =
        isaScope.launch(Dispatchers.IO) {
            val osVer = Build.VERSION.RELEASE
            val model = Build.MODEL
            // Formatted as brand , model , release with spaces around each comma.
            val phoneModel = "${Build.BRAND} , ${model} , ${osVer}"
            val body = PoemRepository.IsaErrorPostBody(
                voiceText = isaContent ?: "引擎初始话失败",
                evaluatResult = Gson().toJson(
                    mapOf(
                        "statusCode" to "10001",
                        "content" to Gson().toJson(
                            PoemRepository.IsaErrorPostBody.EvaluatResult(
                                result = result,
                                sid = mSid,
                                traceId = traceId
                            )
                        ),

                        "message" to "调用成功"
                    )
                ),
                ver = getAppVersionName(),
                phoneModel = phoneModel,
                errorCode = code ?: "0"
            )

            // The request lambda already catches its own failures and returns an ApiResponse with
            // code -1, so the outer catches only cover postApiWithRefreshToken and
            // interceptForLogin.
            try {
                try {
                    val res = postApiWithRefreshToken<String>({
                        val path = "/children/common/saveEvaluateError"
                        try {
                            val jsonParams = JSONObject(HttpApiManager.toJSON(body))

                            val requestJson = JSONObject().apply { append(jsonParams) }
                            // prefix the path with the configured environment unless it already has it
                            val url = if (path.startsWith("/${HttpApiManager.mConfig.env}")) "$path"
                            else "${HttpApiManager.mConfig.env}$path"
                            val service: HttpApiManager.SimpleApi = HttpApiManager.create(
                                service = HttpApiManager.SimpleApi::class.java
                            )
                            val rowApi =
                                service.post(url, requestJson.toString())
                            // This body is the raw response text and shadows the request body
                            // built above.
                            val body = rowApi.execute().body()

                            // Gson parsing comes first; if it throws, code and message are read
                            // straight from the JSON. A null body throws, and the catch below
                            // turns that into code -1 with the path in the message.
                            val response = (if (body != null) {
                                try {
                                    Gson().fromJson<ApiResponse<String>>(
                                        body,
                                        object : TypeToken<ApiResponse<String>>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    JSONObject(body).run {
                                        ApiResponse<String>(
                                            getString("code").toInt(),
                                            getString("message"),
                                            null
                                        )
                                    }
                                }
                            } else {
                                null
                            }) ?: throw NullPointerException("${path}->body = null")
                            response


                        } catch (e: Exception) {
                            ApiResponse<String>(-1, e.message ?: "网络请求异常", null)
                        }

                    }, 1)
                    interceptForLogin(res)
                } catch (e: Exception) {
                    ApiResponse<String>(-1, e.message ?: "网络请求异常", null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Every call shown here passes only success, so voice_url is sent empty and soundLength as 0;
     * phoneModel reads Android, device, SDK level.
     */
    private fun uploadIsaResult(
        success: Boolean,
        soundUrl: String = "",
        soundLen: Int = 0
    ) {
        ByteDance.upEventWithParams(
            "voice_evaluation",
            HttpApiManager.toJSON(
                mapOf(
                    "ver" to getAppVersionName(),
                    "phoneModel" to "Android," + Build.DEVICE + "," + Build.VERSION.SDK_INT,
                    "soundLength" to soundLen,
                    "bus_module" to busModule,
                    "voice_url" to soundUrl,
                    "is_success" to success
                )
            )
        )
    }

}
