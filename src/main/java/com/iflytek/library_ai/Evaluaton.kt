/*
 * Runs one online speech evaluation at a time through an EduAIEvaluateManager and relays its
 * callbacks to a caller's IEvaluateListener. start cancels any running session, builds a new
 * manager, parses the caller's JSON into a SpeechParam, lets initParams merge its overrides into
 * the shared params and engineParams, then begins evaluating. The listener wraps results and
 * errors in AIResult and AIError, rescales volume, reports the recording as an mp3 path, and
 * converts the stored PCM file once the last result arrives. All of this state lives in the
 * singleton and carries over from one session to the next.
 */
package com.iflytek.library_ai

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.iflytek.api.base.EduAIEvaluateConstant
import com.iflytek.api.base.SpeechConstant
import com.iflytek.api.callback.exception.EduAIError
import com.iflytek.api.grpc.evaluate.EduAIEvaluateBean
import com.iflytek.api.grpc.evaluate.EduAIEvaluateListener
import com.iflytek.api.grpc.evaluate.EduAIEvaluateManager
import com.iflytek.api.param.EduAIEvaluateParams
import com.iflytek.library_base.BaseApplication
import com.iflytek.mobilex.utils.JsonUtil

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The object keeps a manager built with the application context for as long as the process lives.
 */
@SuppressLint("StaticFieldLeak")
object Evaluaton {

    val TAG = "(Evaluaton)"

    /**
     * Created here once and replaced on every start, so stop and cancel act on the manager of the
     * latest session.
     */
    var eduAIEvaluateManager: EduAIEvaluateManager? = EduAIEvaluateManager(BaseApplication.appContext)
    var mSpeechParam: SpeechParam? = null

    /**
     * Name without extension of the current recording. It feeds the default save path, so a
     * default path reuses the name left by the previous start, and on the first call that name is
     * empty.
     */
    var fileName = ""
    /**
     * PCM path from the latest onEvaluateAudioPath; pcmTomp3 converts whatever this holds when the
     * last result comes.
     */
    var audioPath = ""

    /**
     * Built on first use and afterwards only changed in place, so an override set by initParams
     * stays in effect for later sessions that do not send that key. The file name defaults to the
     * time of first use.
     */
    val params: EduAIEvaluateParams by lazy {
        EduAIEvaluateParams().also {
            it.apply {
                // 评测语言 固定值
                language = "cn"
                // 是否加密
                encrypt = true
                // 是否采用大音量 - 手机小音箱
                psc = false
                // 音频最长录入时间
                maxRecordMillisecond = 180000L
                // 音频保存地址
                folder = getDiskCacheDir(BaseApplication.appContext) + "/preeducation/ai/evaluation"
                // 音频文件名
                fileName = System.currentTimeMillis().toString()
                // 评测题型
                topicType = EduAIEvaluateConstant.EduAITopicType.TOPIC_TYPE_READ_SYLLABLE
            }
        }
    }
    /**
     * Defaults sent to the engine. Like params it is created once, and initParams overwrites
     * single keys without restoring the others.
     */
    val engineParams: MutableMap<String, String> by lazy {
        hashMapOf<String, String>().also {
                it.apply {
                    // 评测类型 - 音节
                    put("category", SpeechConstant.Value.CATEGORY_READ_SYLLABLE)
                    // 评测学生年龄 - 小学生
                    put("group", SpeechConstant.Value.GROUP_PUPIL)
                    // 评测年级 中高年级
                    put("grade", SpeechConstant.Value.GRADE_MIDDLE)
                    // 是否开启自动追踪
                    put("auto_tracking", SpeechConstant.Value.AUTO_TRACKING_ENABLE)
                    // 设置追踪类型 宽松追踪模式
                   put("track_type", SpeechConstant.Value.TRACK_TYPE_EASY)
                    // 是否开启静音检测
                    put("vad_enable", "true")
                    // 静音检测后台超时时间
                    put("vad_speech_tail", "1000")
                }
            }
    }

    /*根据传入参数设置评测参数*/
    fun initParams() {
        // Every value read from this map is cast to String, so a key present with any other type
        // throws ClassCastException; absent keys keep the current setting.
        val speechParams = mSpeechParam?.speechParams
        Log.d(TAG, "start: map = $speechParams")
        if( speechParams != null ) {
            val maxRecordMillisecond = speechParams["maxRecordMillisecond"] as String?
            maxRecordMillisecond?.let {
                Log.d(TAG, "initParams: maxRecordMillisecond -> $it")
                // Must be a decimal count of milliseconds, otherwise toLong throws
                // NumberFormatException.
                params.maxRecordMillisecond = it.toLong()
            }
        }
        if( speechParams != null ) {
            (speechParams["content"] as String?)?.let {
                Log.d(TAG, "initParams: 这是评测内容 -> $it")
                params.paper = it
            }
        }
        if( speechParams != null ) {
            (speechParams["paperId"] as String?)?.let {
                Log.d(TAG, "initParams: 这是看图说话评测 ppr文件id -> $it")
                // The paper id is used as given in debug builds and prefixed otherwise, so "42"
                // becomes "prod_42".
                if( AiPrepare.debug ) {
                    params.paperId = it
                } else {
                    params.paperId = "prod_$it"
                }
                // Because this runs after the content step, a request with a paperId discards any
                // content sent with it.
                params.paper = ""
            }
        }

        mSpeechParam?.let {
            // savePath is null when isSaveFile was false, which leaves the file name from earlier
            // in place.
            it.savePath?.let { path ->
                fileName = java.io.File(path).nameWithoutExtension
                params.fileName = fileName
                Log.d(TAG, "initParams: 录音文件名称为：$fileName")
            }
        }

        if( speechParams != null ) {
            (speechParams["category"] as String?)?.let {
                Log.d(TAG, "initParams: SpeechConstant.CATEGORY = $it")
                engineParams["category"] = it
            }
        }
        if( speechParams != null ) {
            (speechParams["group"] as String?)?.let {
                Log.d(TAG, "initParams: SpeechConstant.GROUP = $it")
                engineParams["group"] = it
            }
        }
        if( speechParams != null ) {
            (speechParams["grade"] as String?)?.let {
                Log.d(TAG, "initParams: SpeechConstant.GRADE = $it")
                engineParams["grade"] = it
            }
        }
        if( speechParams != null ) {
            (speechParams["vad_enable"] as String?)?.let {
                Log.d(TAG, "initParams: SpeechConstant.IS_VAD_ENABLE = $it")
                engineParams["vad_enable"] = it
            }
        }
        if( speechParams != null ) {
            (speechParams["vad_eos"] as String?)?.let {
                Log.d(TAG, "initParams: SpeechConstant.VAD_SPEECH_TAIL = $it")
                // The caller's key vad_eos lands in the engine key vad_speech_tail, replacing the
                // default of 1000.
                engineParams["vad_speech_tail"] = it
            }
        }
        Log.d(TAG, "initParams: params = $params")
    }

    // +——————————————————————————————————————————————————————
    // + 开始评测
    // +——————————————————————————————————————————————————————
    fun start(paramsStr: String, iEvaluateListener: IEvaluateListener) {
        // Ends a session that is still running before its manager is replaced.
        cancel()
        eduAIEvaluateManager = EduAIEvaluateManager(BaseApplication.appContext)
        this.mSpeechParam = parseArgs(paramsStr)
        // parseArgs must run first so that initParams reads this call's SpeechParam.
        initParams()
        // Assigned after initParams so the engine map carries this call's overrides.
        params.engineParam = engineParams
        //初始化评测数据
        eduAIEvaluateManager?.initEvaluate(params)
        eduAIEvaluateManager?.startOnlineEvaluating(object : EduAIEvaluateListener {
            override fun onEvaluateStreamResponse(
                code: String?,
                desc: String?,
                evaluateBean: EduAIEvaluateBean?
            ) {
                // Every stream piece is forwarded, the last one included, before the conversion
                // below starts.
                iEvaluateListener.onEvaluateStreamResponse(code, desc, AIResult(evaluateBean))
                evaluateBean?.let {
                    // Only the final piece of the stream triggers the mp3 conversion.
                    if( it.isLast == true ) {
                        AudioUtil.pcmTomp3(audioPath)
                    }
                }
            }

            override fun onEvaluateFailure(error: EduAIError?) {
                Log.e(TAG, "onEvaluateFailure: code:${error?.code},msg: ${error?.message}")
                iEvaluateListener.onEvaluateFailure(AIError(error))
            }

            override fun onEvaluateVolumeChange(rawVolume: Float) {
                // Takes the distance from 10, divides it by 3 and caps it at 30. A raw value of 40
                // gives 10, and 0 gives about 3.3. Any value at least 90 away from 10 gives 30.
                val volume = abs(rawVolume - 10)
                iEvaluateListener.onEvaluateVolumeChange(min(max(volume, 0f) / 3, 30f))
            }

            override fun onEvaluateAudioPath(pcmPath: String?, speexPath: String?) {
                // The caller gets the mp3 name before that file exists; every ".pcm" in the path
                // is replaced.
                pcmPath?.let {iEvaluateListener.onEvaluateAudioPath(it.replace(".pcm", ".mp3")) }
                if (pcmPath != null) {
                    audioPath = pcmPath
                }
            }

            override fun onBeginOfSpeech() {
                Log.d(TAG, "onBeginOfSpeech: 开始说话")
                iEvaluateListener.onBeginOfSpeech()
            }

            override fun onEndOfSpeech() {
                Log.d(TAG, "onEndOfSpeech: 结束说话")
                iEvaluateListener.onEndOfSpeech()
            }

            override fun onCanceled() {
                iEvaluateListener.onCanceled()
            }

            override fun onBeginOfEvaluating() {
                Log.d(TAG, "onBeginOfEvaluating: 开始评测")
                iEvaluateListener.onBeginOfEvaluating()
            }

        })
    }

    // +——————————————————————————————————————————————————————
    // + 停止评测
    // +——————————————————————————————————————————————————————
    fun stop() {
        eduAIEvaluateManager?.stopOnlineEvaluating()
    }

    // +——————————————————————————————————————————————————————
    // + 取消评测
    // +——————————————————————————————————————————————————————
    fun cancel( block: (()->Unit)?=null ) {
        // Does nothing, and does not invoke block, unless the manager reports an online session
        // running.
        if (eduAIEvaluateManager?.isRunningOnline == true) {
            eduAIEvaluateManager?.cancelOnlineEvaluate()
            block?.invoke()
        }
    }

    // +——————————————————————————————————————————————————————
    // + 获取文件路径
    // +——————————————————————————————————————————————————————
    fun getDiskCacheDir(context: Context): String {
        // Any exception yields an empty string, so paths built on it start at /preeducation.
        return try {
            val cachePath: String =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                    if (context.externalCacheDir != null) context.externalCacheDir!!.path else context.cacheDir.path
                } else {
                    context.cacheDir.path
                }
            cachePath
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * 解析评测参数;
     * @param speechParamString
     */
    private fun parseArgs(speechParamString: String): SpeechParam {
        // JsonUtil maps the caller's JSON onto SpeechParam; the default paths are filled in on
        // that same object.
        val speechParam = JsonUtil.fromJson(speechParamString, SpeechParam::class.java)
        val givenSavePath = speechParam.savePath
        // An empty or missing savePath falls back to iseSavePath.
        val savePath = if (TextUtils.isEmpty(givenSavePath)) iseSavePath else givenSavePath
        val givenAudioPath = speechParam.audioPath
        var audioFilePath = if (TextUtils.isEmpty(givenAudioPath)) defaultAudioPath else givenAudioPath
        // With isSaveFile false both paths are cleared, whatever the caller gave.
        if (!speechParam.isSaveFile) {
            audioFilePath = null
        }
        speechParam.audioPath = audioFilePath
        speechParam.savePath = if (!speechParam.isSaveFile) null else savePath
        return speechParam
    }

    /**
     * Computed on each read from the current fileName.
     */
    private val iseSavePath: String
        get() = getDiskCacheDir(BaseApplication.appContext) + "/preeducation/ai/evaluation/$fileName.pcm"

    private val defaultAudioPath: String
        get() = iseSavePath

    /**
     * Mirrors the manager's callbacks, except that volume arrives already scaled to the range 0 to
     * 30 and the recording comes as a single mp3 path.
     */
    interface IEvaluateListener {
        fun onEvaluateStreamResponse(code: String?, desc: String?, result: AIResult?)
        fun onEvaluateFailure(error: AIError?)
        fun onEvaluateVolumeChange(volume: Float)
        fun onEvaluateAudioPath(audioPath: String?)
        fun onBeginOfEvaluating()
        fun onBeginOfSpeech()
        fun onEndOfSpeech()
        fun onCanceled()
    }

    /**
     * The getters read the wrapped bean on every call and return null when the bean is null.
     */
    class AIResult(val eduAIEvaluateBean: EduAIEvaluateBean?) {

        val xml: String?
            get() = eduAIEvaluateBean?.xml

        val mode: String?
            get() = eduAIEvaluateBean?.mode

        /**
         * Gives the name of the enum constant rather than the constant itself.
         */
        val topicType: String?
            get() = eduAIEvaluateBean?.topicType?.name

        val traceId: String?
            get() = eduAIEvaluateBean?.traceId

        val isLast: Boolean?
            get() = eduAIEvaluateBean?.isLast

    }

    /**
     * Does for errors what AIResult does for results: code, message and traceId are null when no
     * error object was given.
     */
    class AIError(val error: EduAIError?) {

        val code: String?
            get() = error?.code

        val message: String?
            get() = error?.message

        val traceId: String?
            get() = error?.traceId
    }
}
