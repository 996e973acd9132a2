/*
 * Runs speech evaluation by recording microphone audio or reading an audio file and streaming it
 * through EduAIEvaluatingService, then passes the scored results to listeners on the UI thread.
 * initEvaluate must be called first: it builds the EduAIEvaluationRequest, resolves the recording
 * paths and fixes the chunk size. startOnlineEvaluating then either sends each recorded chunk
 * live, or, in async mode, only records and reports the saved files. startOfflineEvaluating reads
 * a file and feeds it to the service chunk by chunk. The isRunningOnline, isRunningOffline and
 * isChangeSpeex flags reject overlapping sessions, and runnables posted on the Handler report a
 * timeout when no result arrives within streamTimeout after audio stops.
 */
package com.iflytek.api.grpc.evaluate;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import api_ise.ChineseEvaluation;

import com.google.protobuf.ByteString;
import com.iflytek.api.AICallBack;
import com.iflytek.api.AISDKConfigManager;
import com.iflytek.api.Ai;
import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.base.EduAIEvaluateConstant;
import com.iflytek.api.base.SpeechConstant;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.param.EduAIEvaluateParams;
import com.iflytek.config.AIConfig;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.mode.response.setting.GrpcConfig;
import com.iflytek.mp3recorder.IChangeMp3ToPcmCallback;
import com.iflytek.mp3recorder.VoiceUtils;
import com.iflytek.serivces.audio.BaseRecorder;
import com.iflytek.serivces.audio.MicroRecorder;
import com.iflytek.serivces.audio.listener.MicroRecordListener;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.serivces.grpc.evaluating.EduAIEvaluatingService;
import com.iflytek.serivces.grpc.evaluating.EduAIEvaluationRequest;
import com.iflytek.speex.processor.SpeexEncodeProcessor;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIAudioFileUtils;
import com.iflytek.utils.EduAINetUtils;
import com.iflytek.utils.EduAIStringUtils;
import com.iflytek.utils.FileUtils;
import com.iflytek.utils.PermissionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AI评测集成
 */
public class EduAIEvaluateManager {

    /**
     * When mEvaluateMode equals this value, startOnlineEvaluating goes through recordVoice, which
     * only records locally. Any other mode value sends audio to the service live through
     * onlineEvaluatingDetails.
     */
    public static final int EVALUATE_MODE_ASYNC = 1;
    /**
     * When the format is speex, initEvaluate rounds localTransmission down to a multiple of this
     * value. With the default 3840 bytes: 3840 / 636 = 6, and 6 * 636 = 3816, so each offline
     * chunk holds whole units.
     */
    public static final int SPEEX_UNIT_LENGTH = 636;
    public static String DEFAULT_VOICE_EVALUATE_SAVE_NAME = "evaluateProgress";

    /**
     * Receives every online callback. cancelOnlineEvaluate sets it to null, so each runnable
     * posted to the UI thread checks it again when it runs, not when it is posted.
     */
    private EduAIEvaluateListener onlineListener;
    /**
     * Rebuilt by each initEvaluate call. The same object is reused for every chunk of a session;
     * only its audio data is replaced before each registration.
     */
    private EduAIEvaluationRequest request;
    /**
     * Shared by the online and offline paths. Its end flag is reset at init and at each online
     * start, and the timeout runnables release it.
     */
    private EduAIEvaluatingService evaluatingService;
    private static final String SPEEX_NAME = "speex";
    private long timeLimitStartEvaluating;
    private long timeLimitStartOfflineEvaluating;
    /**
     * Extension of the file being evaluated offline; it selects the decoding branch in
     * offlineDetails. Stopping or cancelling offline evaluation clears it.
     */
    private String suffix;
    /**
     * Set on every offline chunk by offlineEvaluating. offlineRunnable reads it when the offline
     * timeout fires, so it must be set before that runnable is posted.
     */
    private EduAIOfflineEvaluateListener offlineEvaluateListener;


    /**
     * Name of the single worker thread used by doNetDoctor, so repeated checks run one after
     * another rather than in parallel.
     */
    private static final String NET_DECTOR_THREAD = "net_dector_job";

    /**
     * Holds the application context, not the one passed in. It stays null if the constructor got
     * null, and every start method then fails early.
     */
    private Context mContext;
    private MicroRecorder microRecorder;
    private SpeexEncodeProcessor speexEncodeProcessor;
    /**
     * isRunningOnline becomes true when recording starts and on stream responses, and false on
     * finish, failure or stop. isRunningOffline becomes true once offlineDetails picks a branch.
     * Each start method refuses to run while either flag is set.
     */
    private boolean isRunningOnline = false, isRunningOffline = false;
    /**
     * Default limits in milliseconds. initEvaluate replaces them only with positive values from
     * the params.
     */
    private int eos = 2000, bos = 3000;
    private boolean vadEnable = false;

    /**
     * True while a worker thread re-encodes a finished PCM recording into a .speex file.
     * startOnlineEvaluating refuses to start while it is set. It is atomic because the worker
     * thread writes it and the caller's thread reads it.
     */
    private volatile AtomicBoolean isChangeSpeex = new AtomicBoolean(false);
    private boolean isMp3StopedOffine = true;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds this
     * manager, and both timeout runnables run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Delay in milliseconds between the end of the audio and the timeout failure; the default is
     * 60000. A value of zero or below turns the post-stop timeout off for both the online and
     * offline paths.
     */
    private int streamTimeout = 1000 * 60;
    /**
     * 评测音频保存时模拟传输大小
     */
    private int localTransmission = 3840;
    /**
     * Pause passed to the offline file readers between chunks. Together with localTransmission it
     * sets how fast a saved file is fed to the service.
     */
    private long localDelayTime = 1L;
    private static final String TAG = AIConfig.TAG + "_EduAiEvaluateManager";
    /**
     * 评测模式
     */
    private int mEvaluateMode;

    /**
     * A null context leaves mContext null; the constructor still creates the request, recorder,
     * encoder and service and calls init on the service. On SDK levels newer than R, when the
     * external cache dir exists, it points the global default save path into that dir. That path
     * is static, so the change affects every instance.
     */
    public EduAIEvaluateManager(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        request = new EduAIEvaluationRequest();
        microRecorder = new MicroRecorder();
        speexEncodeProcessor = new SpeexEncodeProcessor();
        evaluatingService = new EduAIEvaluatingService();
        evaluatingService.init(mContext);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && context != null && context.getExternalCacheDir() != null) {
            AIConfig.DEFAULT_VOICE_SAVE_PATH = context.getExternalCacheDir().getAbsolutePath() + "/AudioRecordFile";
        }
        Logcat.i(TAG, "init");
    }

    /**
     * 初始化评测参数
     *
     * @param params
     * @return 参数是否有效
     */
    public boolean initEvaluate(EduAIEvaluateParams params) {
        // Null params return false before any state changes. A later false return (no paper and no
        // paperId) comes after the service params and the request have already been replaced.
        if (params == null) {
            return false;
        }
        evaluatingService.setEduAIParams(params);
        // A fresh request keeps paper, paperId and format from an earlier initEvaluate call from
        // leaking into this session.
        request = new EduAIEvaluationRequest();
        // 设置试卷内容
        if (!BaseUtils.isEmptyStr(params.getPaper()))
            request.setPaper(ByteString.copyFromUtf8(params.getPaper()));
        //判断是否需要更改了本地传输音频格式
        GrpcConfig grpcConfig = AISDKConfigManager.get().getGrpcConfig("evaluate");
        String format = params.getFormat();
        if (grpcConfig != null) {
            if (!TextUtils.isEmpty(grpcConfig.getAudioType())) {
                format = grpcConfig.getAudioType();
            }
            if (grpcConfig.getAudioBuf() > 0) {
                params.setLocalTransmission(grpcConfig.getAudioBuf());
            }
        }
        request.setFormat(format);
        // Example for speex: a local transmission of 1000 bytes becomes 1000 / 636 = 1, then 1 *
        // 636 = 636. Any value below 636 becomes 0. Other formats keep the value unchanged.
        if (TextUtils.equals(SPEEX_NAME, params.getFormat())) {
            localTransmission = params.getLocalTransmission() / SPEEX_UNIT_LENGTH * SPEEX_UNIT_LENGTH;
        } else {
            localTransmission = params.getLocalTransmission();
        }
        localDelayTime = params.getLocalDelayTime();
        request.setEncrypt(params.isEncrypt());
        request.setPsc(params.isPsc());

        // The timeout goes to the service and is also kept here for the Handler-based timeouts
        // posted when audio ends.
        streamTimeout = params.getStreamTimeout();
        evaluatingService.setStreamTimeout(streamTimeout);

        // A null or unknown topic type falls back to READ_SYLLABLE. That choice also decides, in
        // requestEvaluateServer, whether psc requests send audio at all.
        if (EduAIEvaluateConstant.EduAITopicType.TOPIC_TYPE_READ_WORD.equals(params.getTopicType())) {
            request.setTopicType(ChineseEvaluation.TopicType.READ_WORD);
        } else if (EduAIEvaluateConstant.EduAITopicType.TOPIC_TYPE_READ_CHAPTER.equals(params.getTopicType())) {
            request.setTopicType(ChineseEvaluation.TopicType.READ_CHAPTER);
        } else {
            request.setTopicType(ChineseEvaluation.TopicType.READ_SYLLABLE);
        }

        request.setLanguage(params.getLanguage());

        // A null or empty engine-param map is replaced with a new HashMap. The paperId put below
        // and the auto_tracking lookup in stopOnlineEvaluateService then never work on null.
        if (BaseUtils.isEmptyMap(params.getEngineParam())) {
            params.setEngineParam(new HashMap<>());
        }
        request.setEngineParam(params.getEngineParam());

        // The recording file name is stored in the static AIConfig, so it is shared across
        // instances. An empty name falls back to the default save name.
        if (BaseUtils.isEmptyStr(params.getFileName()) || microRecorder == null) {
            AIConfig.BASE_VOICE_SAVE_NAME = AIConfig.DEFAULT_VOICE_SAVE_NAME;
        } else {
            AIConfig.BASE_VOICE_SAVE_NAME = params.getFileName();
        }
        if (microRecorder != null) {
            microRecorder.setFileName(AIConfig.BASE_VOICE_SAVE_NAME);
        }
        // An empty folder selects the default save path. The unconditional setPathName below hands
        // the resolved path to the recorder in both cases.
        if (BaseUtils.isEmptyStr(params.getFolder()) || microRecorder == null) {
            AIConfig.BASE_VOICE_SAVE_PATH = AIConfig.DEFAULT_VOICE_SAVE_PATH;
        } else {
            AIConfig.BASE_VOICE_SAVE_PATH = params.getFolder();
            if (microRecorder != null) {
                microRecorder.setPathName(AIConfig.BASE_VOICE_SAVE_PATH);
            }
        }

        if (microRecorder != null) {
            microRecorder.setPathName(AIConfig.BASE_VOICE_SAVE_PATH);
        }
        // The Speex output file uses the recorder's final path and name. recordVoice later checks
        // that file through getFilePath to report the encoded audio.
        if (speexEncodeProcessor != null) {
            speexEncodeProcessor.setFilePath(microRecorder.getPathName(), microRecorder.getFileName());
        }
        // Only positive front and back timeouts replace the defaults; zero or negative values keep
        // the values from any earlier call.
        if (params.getFrontTimeout() > 0)
            bos = params.getFrontTimeout();
        if (params.getBackTimeout() > 0)
            eos = params.getBackTimeout();
        vadEnable = params.isVadEnable();

        mEvaluateMode = params.getMode();

        // A positive limit caps the recording length; otherwise the recorder keeps whatever limit
        // it already had.
        if (params.getMaxRecordMillisecond() > 0 && microRecorder != null) {
            microRecorder.setMaxRecordMillisecond(params.getMaxRecordMillisecond());
        }
        // The paperId is added to the engine params under the key "paperId". The validity check
        // below can then accept a request that has no paper text.
        if (!BaseUtils.isEmptyStr(params.getPaperId())) {
            Map<String, String> engineParam = request.getEngineParam();
            engineParam.put("paperId", BaseUtils.getString(params.getPaperId()));
            request.setEngineParam(engineParam);
        }
        // A request is valid when it has non-empty paper bytes or a non-empty paperId. Example:
        // paper "" and no paperId returns false, and the caller must not start evaluation.
        boolean isEvaIllegal = request.getPaper() == null || request.getPaper().isEmpty();
        if (isEvaIllegal && BaseUtils.isEmptyStr(request.getEngineParam().get("paperId"))) {
            return false;
        }
        // Clears the service's end flag so that the new session is not treated as already
        // finished.
        evaluatingService.setEvaluationEndFlag(false);
        Logcat.i(TAG, "initEvaluate");
        return true;
    }

    /**
     * 在线评测
     *
     * @param listener 评测结果回调
     * @return 能否评测
     */
    public boolean startOnlineEvaluating(EduAIEvaluateListener listener) {
        // Checks run in this order: null listener (false, no callback), null context, no network,
        // a session already running, then a Speex re-encode still in progress. Each check after
        // the first reports its failure through the listener before returning false.
        if (listener == null) {
            Logcat.e(TAG, "listener is null");
            return false;
        }
        if (mContext == null) {
            listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_REQUEST_PARAMETER_MISSING, EduAIErrorConfig.EduAIErrorMsg.FAIL_CONTEXT_IS_NULL));
            return false;
        }
        if (mContext == null || !EduAINetUtils.isNetworkAvailable(mContext)) {
            Logcat.i(AIConfig.TAG, "startEvaluationService 1001");
            if (listener != null)
                listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
            return false;
        }
        if (isRunningOnline || isRunningOffline) {
            EduAIError aiError = new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_IS_RUNNING, EduAIErrorConfig.EduAIErrorMsg.FAIL_IS_RUNNING);
            listener.onEvaluateFailure(aiError);
            return false;
        }
        // Starting while the previous recording is still being re-encoded to Speex would share
        // speexEncodeProcessor with the worker thread, so the start is refused.
        if (isChangeSpeex != null && isChangeSpeex.get()) {
            listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_IS_RUNNING, EduAIErrorConfig.EduAIErrorMsg.FAIL_IS_RUNNING));
            return false;
        }
        if (isChangeSpeex != null) {
            isChangeSpeex.set(false);
        }
        timeLimitStartEvaluating = System.currentTimeMillis();
        // Removes both pending timeouts, so a timeout armed by an earlier session cannot report a
        // failure to the new listener.
        removeCallbacks();
        removeOfflineCallbacks();
        evaluatingService.setEvaluationEndFlag(false);
        this.onlineListener = listener;
        // In sync mode callBack is registered as the stream callback and every recorded chunk is
        // sent to the service. In async mode the audio is only recorded and saved, with volume and
        // file paths reported.
        if (EVALUATE_MODE_ASYNC != mEvaluateMode) {
            evaluatingService.setStreamCallback(callBack);
            onlineEvaluatingDetails();
        } else {
            recordVoice();
        }
        Logcat.i(TAG, "startOnlineEvaluating " + mEvaluateMode + " " + request.isPsc() + " " + request.getTopicType());
        // Returning true means only that recording has started. Results and later failures arrive
        // through the listener.
        return true;
    }

    /**
     * 检测mContext是否被回收
     */
    private boolean isDestroyContext() {
        // mContext is assigned only in the constructor, so this is true only when the manager was
        // built without a context.
        return mContext == null;
    }

    /**
     * Asks the route service for the gRPC domain and stores it in the static
     * BaseService.BASEAIGRPCURL, which every service reads. An empty response or a failed request
     * sets the built-in default host. In every case it then starts online recording.
     */
    private void getOnlineRoute(EduAIEvaluateListener listener) {
        Ai.getInstance().getAIBaseRoute("", "", "", new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse response) {
                if (response != null && response.getData() != null && EduAIStringUtils.isNotEmpty(response.getData().getDomain())) {
                    BaseService.BASEAIGRPCURL = response.getData().getDomain();
                } else {
                    BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                }
                onlineEvaluatingDetails();
            }

            @Override
            public void onFailure(AiError e) {
                //失败使用默认的域名
                Logcat.w(TAG, "onFailure error=" + e.getMessage());
                BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                onlineEvaluatingDetails();
            }
        });
    }

    /**
     * The running flags are cleared in the finally block, so a stopRecord that throws still leaves
     * the manager able to start again.
     */
    private void stopEvaluatingService() {
        try {
            if (microRecorder != null)
                microRecorder.stopRecord();
        } catch (Exception e) {
            Logcat.e(TAG, e.getMessage());
        } finally {
            isRunningOnline = isRunningOffline = false;
        }
    }

    /**
     * Stops recording with a callback that controls how the final outcome is reported. It clears
     * only the online flag.
     */
    private void stopMicroRecorder(BaseRecorder.IAudioCallback audioCallback) {
        if (microRecorder != null) microRecorder.stopRecord(audioCallback);
        isRunningOnline = false;
    }

    /**
     * Stream callback for sync online evaluation. It forwards partial results directly. On the
     * last result it stops the recorder first, so the audio path can be reported before the final
     * result.
     */
    private BaseEduAICallback<EduAIEvaluateBean> callBack = new BaseEduAICallback<EduAIEvaluateBean>() {


        @Override
        public void onStreamResponse(String code, String desc, EduAIEvaluateBean evaluateBean) {
            // Any response, partial or final, marks the online session as running.
            isRunningOnline = true;
            // On the last result it reports end of speech, cancels the online timeout and stops
            // the recorder. The result itself is delivered from the recorder's stop callback.
            if (evaluateBean.isLast()) {
                Logcat.i(TAG, "is last");
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null)
                            onlineListener.onEndOfSpeech();
                    }
                });
                removeCallbacks();
                isRunningOnline = false;

                // Three stop outcomes: onSuccess delivers the result; onRecorderFinish reports the
                // PCM path ("" when there is none) and then the result on the UI thread; onError
                // releases and closes the service before delivering the result.
                stopMicroRecorder(new BaseRecorder.IAudioCallback() {
                    @Override
                    public void onSuccess() {
                        onEvaluateStreamResponse(code, desc, evaluateBean);
                    }

                    @Override
                    public void onRecorderFinish(Map<String, String> outPaths) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    if (outPaths != null && outPaths.get("pcm") != null) {
                                        onlineListener.onEvaluateAudioPath(outPaths.get("pcm"), "");
                                    } else {
                                        onlineListener.onEvaluateAudioPath("", "");
                                    }
                                    onlineListener.onEvaluateStreamResponse(code, desc, evaluateBean);

                                }
                                timeLimitStartEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onError(Error e) {
                        evaluatingService.releaseResource();
                        evaluatingService.closeEvaluationService();
                        onEvaluateStreamResponse(code, desc, evaluateBean);
                    }
                });

                timeLimitStartEvaluating = System.currentTimeMillis();
            } else {
                // Partial results pass straight through to the UI thread without touching the
                // recorder.
                onEvaluateStreamResponse(code, desc, evaluateBean);
            }
        }

        @Override
        public void onStreamFailure(EduAIError error) {
            Logcat.i(AIConfig.TAG, "stopMicroRecorder onStreamFailure ");
            removeCallbacks();
            evaluatingService.releaseResource();
            stopMicroRecorder(new BaseRecorder.IAudioCallback() {
                @Override
                public void onSuccess() {
                    Logcat.i(AIConfig.TAG, "stopMicroRecorder onSuccess ");
                    onEvaluateFailure(error);
                }

                @Override
                public void onRecorderFinish(Map<String, String> outPaths) {
                    Logcat.i(AIConfig.TAG, "stopMicroRecorder onRecorderFinish ");
                    ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onlineListener != null) {
                                if (outPaths != null && outPaths.get("pcm") != null) {
                                    onlineListener.onEvaluateAudioPath(outPaths.get("pcm"), "");
                                } else {
                                    onlineListener.onEvaluateAudioPath("", "");
                                }
                                onlineListener.onEvaluateFailure(error);
                            }
                        }
                    });
                }

                @Override
                public void onError(Error e) {
                    Logcat.i(AIConfig.TAG, "stopMicroRecorder onError ");
                    evaluatingService.releaseResource();
                    evaluatingService.closeEvaluationService();
                    onEvaluateFailure(error);
                }
            });
            timeLimitStartEvaluating = System.currentTimeMillis();
            isRunningOnline = false;

        }

        // No action here; the end of an online session is detected by the last-result flag in
        // onStreamResponse.
        @Override
        public void onStreamComplete() {

        }
    };

    /**
     * Installs a recorder listener and starts recording. Each chunk is optionally Speex-encoded
     * and sent through requestEvaluateServer. On finish it stops the service, arms the timeout and
     * reports the PCM path, re-encoding the whole PCM file into a .speex file on a worker thread
     * when the format is speex.
     */
    protected void onlineEvaluatingDetails() {
        Logcat.i(TAG, "onlineEvaluatingDetails");
        microRecorder.setMicroRecordListener(new MicroRecordListener() {
            @Override
            public void onRecordData(byte[] audioData, long timeStamp, int volume) {
                Logcat.i(TAG, "onlineEvaluatingDetails " + timeStamp + " " + (audioData != null ? audioData.length : 0));
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    // Without an encoder or context this chunk is dropped and a failure is
                    // reported. Nothing here stops the recorder, so later chunks reach the same
                    // check.
                    if (speexEncodeProcessor == null || mContext == null) {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_DATA));

                                }
                            }
                        });
                        return;
                    }
                    // Uses the streaming encoder state opened in startRecord. The encoded bytes,
                    // not the raw PCM, are what the service receives.
                    byte[] out = speexEncodeProcessor.process(mContext, audioData);
                    Logcat.i(TAG, "speex org " + (audioData != null ? audioData.length : 0) + " out " + (out != null ? out.length : 0));
                    requestEvaluateServer(out, volume);
                } else {
                    requestEvaluateServer(audioData, volume);
                }

            }

            @Override
            public void startRecord() {
                // The encoder must begin before the first chunk arrives. If it cannot, a failure
                // is reported and the method returns before the running flag is set or
                // onBeginOfEvaluating is sent.
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor != null && mContext != null) {
                        speexEncodeProcessor.onBegin(mContext);
                    } else {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));
                                }
                            }
                        });
                        return;
                    }
                }
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null)
                            onlineListener.onBeginOfEvaluating();
                    }
                });
                isRunningOnline = true;
            }

            @Override
            public void onError(Exception e) {
                Logcat.i(AIConfig.TAG, "stopMicroRecorder onError onlineEvaluatingDetails ");
                evaluatingService.closeEvaluationService();
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor == null || mContext == null) {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_ERROR));

                                }
                            }
                        });
                        return;
                    }
                    Logcat.i(TAG, "onError: onEnd()");
                    speexEncodeProcessor.onEnd(mContext);
                }
                if (isDestroyContext()) {
                    Logcat.i(AIConfig.TAG, "recite is stoped");
                    return;
                }
                timeLimitStartEvaluating = System.currentTimeMillis();
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null) {
                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void recorderFinish(Map<String, String> outPaths) {
                Logcat.i(AIConfig.TAG, "stopMicroRecorder onRecorderFinish onlineEvaluatingDetails ");
                isRunningOnline = false;
                timeLimitStartEvaluating = System.currentTimeMillis();
                // Arms onlineRunnable, except for psc or auto-tracking sessions. A final result or
                // a failure later removes it through removeCallbacks.
                stopOnlineEvaluateService();
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor == null || mContext == null) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null)
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, ""));
                            }
                        });
                        return;
                    }
                    Logcat.i(TAG, "recorderFinish: onEnd()");
                    speexEncodeProcessor.onEnd(mContext);
                }
                if (isDestroyContext()) {
                    return;
                }

                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null) {
                            // With no request, no output map or no "pcm" entry, both paths are
                            // reported as empty strings.
                            if (request == null || outPaths == null || outPaths.get("pcm") == null) {
                                timeLimitStartEvaluating = System.currentTimeMillis();
                                onlineListener.onEvaluateAudioPath("", "");
                            } else {
                                String pcmPath = outPaths.get("pcm");
                                if (request.getFormat().equals(SPEEX_NAME)) {
                                    // If the encoder or context is missing, or the PCM path is
                                    // empty, only the PCM path is reported and the .speex
                                    // conversion is skipped.
                                    if (speexEncodeProcessor == null || mContext == null || TextUtils.isEmpty(pcmPath)) {
                                        timeLimitStartEvaluating = System.currentTimeMillis();
                                        onlineListener.onEvaluateAudioPath(pcmPath, "");
                                    } else {
                                        // 录音结束后将整段pcm重新编码为speex文件
                                        ThreadUtils.getInstance().getThreadRun(new ThreadUtils.DealWithRunnable() {
                                            @Override
                                            public void dealWithCallBack() {
                                                // isChangeSpeex stays true during the conversion, so
                                                // startOnlineEvaluating rejects a new session
                                                // meanwhile. It is cleared on both the normal and
                                                // the exception path.
                                                try {
                                                    if (isChangeSpeex != null) {
                                                        isChangeSpeex.set(true);
                                                    }
                                                    // A new onBegin is needed because the streaming
                                                    // encoder was already ended above; this run encodes
                                                    // the whole file in one process call.
                                                    speexEncodeProcessor.onBegin(mContext);
                                                    String speexPath = getSpeexPathFromPcm(pcmPath);
                                                    File speexFile = new File(speexPath);
                                                    // An old .speex file is deleted first, so the
                                                    // existence check after writing reflects only this
                                                    // run.
                                                    if (speexFile.exists()) speexFile.delete();
                                                    byte[] audioData = EduAIAudioFileUtils.readStream(pcmPath);
                                                    byte[] out = speexEncodeProcessor.process(mContext, audioData);
                                                    Logcat.i(TAG, "recorderFinish 1: onEnd()");
                                                    speexEncodeProcessor.onEnd(mContext);
                                                    Logcat.i(audioData.length + "    ---    " + out.length);
                                                    // The file is written only for a non-empty derived
                                                    // path. The write callbacks report the .speex path
                                                    // only if the file exists afterwards.
                                                    if (!TextUtils.isEmpty(speexPath)) {
                                                        EduAIAudioFileUtils.writeFile(speexPath,
                                                                out,
                                                                new EduAIAudioFileUtils.IWriteFileCallBack() {
                                                                    @Override
                                                                    public void success() {
                                                                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                File file = new File(speexPath);
                                                                                timeLimitStartEvaluating = System.currentTimeMillis();
                                                                                if (file.exists()) {
                                                                                    if (onlineListener != null)
                                                                                        onlineListener.onEvaluateAudioPath(pcmPath, speexPath);
                                                                                } else {
                                                                                    if (onlineListener != null)
                                                                                        onlineListener.onEvaluateAudioPath(pcmPath, "");
                                                                                }
                                                                            }
                                                                        });

                                                                    }

                                                                    @Override
                                                                    public void error() {
                                                                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                timeLimitStartEvaluating = System.currentTimeMillis();
                                                                                if (onlineListener != null)
                                                                                    onlineListener.onEvaluateAudioPath(pcmPath, "");
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                    }
                                                    if (isChangeSpeex != null) {
                                                        isChangeSpeex.set(false);
                                                    }
                                                } catch (Exception e) {
                                                    Logcat.e(Log.getStackTraceString(e));
                                                    if (isChangeSpeex != null) {
                                                        isChangeSpeex.set(false);
                                                    }
                                                    timeLimitStartEvaluating = System.currentTimeMillis();
                                                    ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (onlineListener != null)
                                                                onlineListener.onEvaluateAudioPath(pcmPath, "");
                                                        }
                                                    });
                                                }
                                            }
                                        });

                                    }
                                } else {
                                    // For non-speex formats the recorded PCM file is the only
                                    // output.
                                    timeLimitStartEvaluating = System.currentTimeMillis();
                                    onlineListener.onEvaluateAudioPath(pcmPath, "");
                                }

                            }
                        }
                    }
                });
            }

        });
        // Recording starts only after the listener is installed, so the first callbacks already
        // reach it.
        microRecorder.startRecord();
    }

    /**
     * Async-mode recording. Chunks are never sent to the service. When the format is speex, each
     * chunk is passed to the encoder with the extra true flag and the encoded bytes are not used
     * here; at finish the encoder's file path is checked and reported next to the PCM path. Only
     * the volume is forwarded during recording.
     */
    protected void recordVoice() {
        Logcat.i(TAG, "recordVoice");
        microRecorder.setMicroRecordListener(new MicroRecordListener() {

            @Override
            public void onRecordData(byte[] audioData, long timeStamp, int volume) {
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor == null || mContext == null) {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_DATA));

                                }
                            }
                        });
                        return;
                    }
                    // The encoded output is discarded here. recorderFinish checks the file at
                    // speexEncodeProcessor.getFilePath() instead.
                    speexEncodeProcessor.process(mContext, audioData, true);
                }
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null)
                            onlineListener.onEvaluateVolumeChange(volume);
                    }
                });
            }

            @Override
            public void startRecord() {
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor != null && mContext != null) {
                        speexEncodeProcessor.onBegin(mContext, true);
                    } else {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));
                                }
                            }
                        });
                        return;
                    }
                }
                isRunningOnline = true;
            }

            @Override
            public void onError(Exception e) {
                Logcat.i(AIConfig.TAG, "stopMicroRecorder onError onlineEvaluatingDetails ");
                isRunningOnline = false;
                evaluatingService.closeEvaluationService();
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor == null || mContext == null) {
                        isRunningOnline = false;
                        timeLimitStartEvaluating = System.currentTimeMillis();
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null) {
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_ERROR));

                                }
                            }
                        });
                        return;
                    }
                    speexEncodeProcessor.onEnd(mContext, true);
                }
                if (isDestroyContext()) {
                    Logcat.i(AIConfig.TAG, "recite is stopped");
                    return;
                }
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onlineListener != null) {
                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void recorderFinish(Map<String, String> outPaths) {
                Logcat.i(AIConfig.TAG, "stopMicroRecorder onRecorderFinish onlineEvaluatingDetails ");
                isRunningOnline = false;
                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                    if (speexEncodeProcessor == null || mContext == null) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null)
                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, ""));
                            }
                        });
                        return;
                    }
                    speexEncodeProcessor.onEnd(mContext, true);
                }
                if (isDestroyContext()) {
                    return;
                }
                if (onlineListener != null) {
                    if (request == null || outPaths == null || outPaths.get("pcm") == null) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onlineListener != null)
                                    onlineListener.onEvaluateAudioPath("", "");
                            }
                        });
                    } else {
                        String pcmPath = outPaths.get("pcm");
                        if (request.getFormat().equals(SPEEX_NAME)) {
                            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // When the format is speex, the .speex file from the encoder
                                    // is reported only if it exists on disk; otherwise its path is
                                    // reported as empty.
                                    if (new File(speexEncodeProcessor.getFilePath()).exists()) {
                                        if (onlineListener != null)
                                            onlineListener.onEvaluateAudioPath(pcmPath, speexEncodeProcessor.getFilePath());
                                    } else {
                                        if (onlineListener != null)
                                            onlineListener.onEvaluateAudioPath(pcmPath, "");
                                    }
                                }
                            });

                        } else {
                            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For other formats the PCM path is reported only if that file
                                    // exists; otherwise both paths are empty.
                                    if (new File(pcmPath).exists()) {
                                        if (onlineListener != null)
                                            onlineListener.onEvaluateAudioPath(pcmPath, "");
                                    } else {
                                        if (onlineListener != null)
                                            onlineListener.onEvaluateAudioPath("", "");
                                    }
                                }
                            });

                        }
                    }
                }
            }
        });
        microRecorder.startRecord();
    }

    /**
     * On the named single thread, resolves and pings each host in the fixed list and logs every
     * result. Any exception ends the run with one log line.
     */
    private void doNetDoctor() {
        ThreadUtils.getInstance().getSingleThreadRun(NET_DECTOR_THREAD, new ThreadUtils.DealWithRunnable() {
            @Override
            public void dealWithCallBack() {
                try {
                    List<String> urls = new ArrayList<>();
                    urls.add("www.baidu.com");
                    urls.add("grpc.example");
                    Logcat.e(TAG, "网络检测 开始");
                    for (String url : urls) {
                        getIpForDNS(url);
                        testPing(url);
                    }
                    Logcat.i(TAG, "网络检测 结束");
                } catch (Exception e) {
                    Logcat.e(TAG, "网络检测 异常 " + e.getMessage());
                }
            }
        });

    }

    /**
     * Accepts either a URL or a bare host. A bare host has no protocol, so new URL throws and the
     * string is used as the host. Returns every resolved address, or null when resolution fails.
     */
    private List<String> getIpForDNS(String url) {
        InetAddress[] addresses;
        String host;
        try {
            URL urlObj = new URL(url);
            host = urlObj.getHost();
        } catch (Exception e) {
            host = url;
        }
        try {
            addresses = InetAddress.getAllByName(host);
            List<String> ips = new ArrayList<>(addresses.length);
            for (InetAddress address : addresses) {
                Logcat.i(TAG, "网络检测 dns " + url + " host " + address.getHostAddress());
                ips.add(address.getHostAddress());
            }
            return ips;
        } catch (Exception e) {
            return null;
        }
    }

    private boolean testPing(String ip) {//判断是否可以ping通
        boolean result = true;
        Process process = null;
        try {
            // Sends three echo requests with a 100 deadline and logs each output line. The result
            // is true unless starting the process or reading its output throws.
            process = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);
            if (process == null) {
                Logcat.i(TAG, "网络检测 异常 process is null");
            } else {
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                BufferedReader buf = new BufferedReader(inputStreamReader);
                String line;
                while ((line = buf.readLine()) != null) {
                    Logcat.i(TAG, "网络检测 " + line);
                }
            }
        } catch (Exception e) {
            Logcat.i(TAG, "网络检测 " + String.format("ping exception: %s", e.getMessage()));
            result = false;
        } finally {
            // The process is destroyed in finally, on both the success and the exception path.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    private void saveEvaluatingData(byte[] audioData) {

    }

    /**
     * Each call registers the current request, holding the latest chunk, with the shared online
     * callBack.
     */
    private void registerEvaluationService(EduAIEvaluationRequest request) {
        evaluatingService.registerEvaluationService(request, callBack);
    }

    /**
     * Posts the volume to the UI and loads the chunk into the request. The chunk is sent when psc
     * is off, or when psc is on and the topic is READ_SYLLABLE. Example: psc with READ_WORD only
     * updates the volume and sends nothing.
     */
    private void requestEvaluateServer(byte[] audioData, final int volume) {
        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onlineListener != null)
                    onlineListener.onEvaluateVolumeChange(volume);
            }
        });
        request.setAudioData(ByteString.copyFrom(audioData));
        if ((request.isPsc() && request.getTopicType().equals(ChineseEvaluation.TopicType.READ_SYLLABLE)) || !request.isPsc()) {
            registerEvaluationService(request);
        }

    }

    /**
     * 在主线程回调在线评测失败
     *
     * @param error
     */
    private void onEvaluateFailure(EduAIError error) {

        // The listener is checked inside the runnable, so a cancel that happens after posting
        // silently drops the failure.
        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onlineListener != null)
                    onlineListener.onEvaluateFailure(error);
                timeLimitStartEvaluating = System.currentTimeMillis();
            }
        });
    }

    /**
     * The listener call runs later on the UI thread, while the timestamp is refreshed at once on
     * the calling thread.
     */
    private void onEvaluateStreamResponse(final String code, final String desc, final EduAIEvaluateBean evaluateBean) {
        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onlineListener != null)
                    onlineListener.onEvaluateStreamResponse(code, desc, evaluateBean);
            }
        });
        timeLimitStartEvaluating = System.currentTimeMillis();
    }

    /**
     * Cancels a pending online timeout. It is safe to call when none is posted.
     */
    private void removeCallbacks() {
        Logcat.i(TAG, "removeCallbacks");
        if (handler != null && onlineRunnable != null) {
            handler.removeCallbacks(onlineRunnable);
        }
    }

    /**
     * Fires streamTimeout milliseconds after audio ends if neither a final result nor a failure
     * removed it. It stops the recorder, releases the service and reports a timeout error on the
     * UI thread.
     */
    private Runnable onlineRunnable = new Runnable() {
        @Override
        public void run() {
            Logcat.i(TAG, "offlineRunnable =" + onlineListener);
            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopMicroRecorder();
                    evaluatingService.releaseResource();
                    if (onlineListener == null)
                        return;
                    EduAIError error = new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_TIMEOUT_ERROR, "FAIL_STREAM_TIME_OUT");
                    onlineListener.onEvaluateFailure(error);
                }
            });

        }
    };

    /**
     * Tells the service the audio has ended. A timeout is armed only for non-psc requests without
     * auto_tracking enabled and with a positive streamTimeout. Any older timeout is removed first,
     * so only one is ever pending.
     */
    private void stopOnlineEvaluateService() {
        evaluatingService.stopEvaluationService();
        if (request != null && !request.isPsc()) {
            if (BaseUtils.equals(request.getEngineParam().get("auto_tracking"),
                    SpeechConstant.Value.AUTO_TRACKING_ENABLE)) {
                return;
            }
            if (streamTimeout > 0) {
                removeCallbacks();
                handler.postDelayed(onlineRunnable, streamTimeout);
            }
        }
    }

    /**
     * Stops recording. The recorder listener installed by onlineEvaluatingDetails or recordVoice
     * handles any finish callback that follows.
     */
    public void stopOnlineEvaluating() {
        Logcat.i(TAG, "stopOnlineEvaluating");
        stopMicroRecorder();
        isRunningOnline = false;
    }

    /**
     * Returns true when the recorder is absent, was recording and has been stopped, or threw.
     * Returns false when it was not recording or an offline run is active, in which case the
     * recorder is left alone. The online flag is cleared in every case.
     */
    private boolean stopMicroRecorder() {
        try {
            Logcat.i("start end");
            if (!isRunningOffline) {
                if (microRecorder == null) {
                    return true;
                }
                if (microRecorder.isRecording()) {
                    microRecorder.stopRecord();
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Error | Exception e) {
            Logcat.i(AIConfig.TAG, e.getMessage());
            return true;
        } finally {
            Logcat.i("end");
            isRunningOnline = false;
        }
        return false;
    }

    /**
     * 离线评测
     *
     * @param path
     * @param listener
     */
    protected void offlineDetails(String path, EduAIOfflineEvaluateListener listener) {
        // The extension after the last dot picks the branch: "a.mp3" gives "mp3". A name with no
        // dot gives lastIndexOf -1, so substring(0) returns the whole name, which goes to the
        // default branch.
        File file = new File(path);
        try {
            suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        } catch (Exception e) {
            suffix = "";
        }
        // An empty suffix occurs only when the name is empty or ends with a dot. A failure is
        // reported only when the format is speex; otherwise the method returns with no callback.
        if (TextUtils.isEmpty(suffix)) {
            if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                if (speexEncodeProcessor != null && mContext != null) {
                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, "条件不满足"));
                } else {
                    isRunningOffline = false;
                    timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                    ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onlineListener != null) {
                                onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));
                            }
                        }
                    });
                }
            }
            return;
        }
        //开始评测，正在评测中状态为true
        isRunningOffline = true;
        switch (suffix) {
            case "mp3":
                // MP3 files are decoded to PCM in full and sent as one chunk. Stopping right
                // afterwards arms the offline timeout, and the first response cancels it.
                // formatOver is reported with the fixed code "80008".
                VoiceUtils.getInstance().mp32Pcm(path, new IChangeMp3ToPcmCallback() {
                    @Override
                    public void onSuccess(byte[] data) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                request.setAudioData(ByteString.copyFrom(data));
                                offlineEvaluating(listener);
                                stopOfflineEvaluating();
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                removeOfflineCallbacks();
                                if (listener != null)
                                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_CHANGER_TO_MP3, EduAIErrorConfig.EduAIErrorMsg.FAIL_SYNTHESIZER_CHANGER_TO_MP3));
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void formatOver() {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                removeOfflineCallbacks();
                                if (listener != null)
                                    listener.onEvaluateFailure(new EduAIError("80008", EduAIErrorConfig.EduAIErrorMsg.FAIL_SYNTHESIZER_CHANGER_TO_MP3));
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }
                });
                break;
            // Reads the PCM file in localTransmission-sized chunks, pausing localDelayTime between
            // them. The reader gets the encoder and the speex flag. Each chunk is registered on
            // the UI thread through offlineEvaluating.
            case "pcm": {
                boolean isSpeex = request != null && request.getFormat().equals(SPEEX_NAME);

                EduAIAudioFileUtils.readOfflineDelay(localTransmission, path, localDelayTime, speexEncodeProcessor, isSpeex, new EduAIAudioFileUtils.OnReadBytesListener() {
                    @Override
                    public void onProgress(byte[] value, long total) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                request.setAudioData(ByteString.copyFrom(value));
                                offlineEvaluating(listener);
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {
                        // On a read error the encoder is ended when the format is speex. The
                        // offline run is then stopped, the timeout removed and the error reported.
                        if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                            if (speexEncodeProcessor == null || mContext == null) {
                                isRunningOffline = false;
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onlineListener != null) {
                                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));

                                        }
                                    }
                                });
                                return;
                            }
                            speexEncodeProcessor.onEnd(mContext);
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                removeOfflineCallbacks();
                                if (listener != null)
                                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                            if (speexEncodeProcessor == null || mContext == null) {
                                isRunningOffline = false;
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onlineListener != null) {
                                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));

                                        }
                                    }
                                });
                                return;
                            }
                            speexEncodeProcessor.onEnd(mContext);
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }
                });

                break;
            }
            // Already-encoded Speex files use the same chunked reader. Unlike the PCM branch,
            // errors close the service first and the encoder is never ended here.
            case "speex": {
                boolean isSpeex = request != null && request.getFormat().equals(SPEEX_NAME);

                EduAIAudioFileUtils.readOfflineDelay(localTransmission, path, localDelayTime, speexEncodeProcessor, isSpeex, new EduAIAudioFileUtils.OnReadBytesListener() {
                    @Override
                    public void onProgress(byte[] value, long total) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logcat.i(TAG, "speex onProgress = " + value.length);
                                request.setAudioData(ByteString.copyFrom(value));
                                offlineEvaluating(listener);
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {
                        Logcat.i("onError");
                        evaluatingService.closeEvaluationService();
                        if (request != null && request.getFormat().equals(SPEEX_NAME)
                                && (speexEncodeProcessor == null || mContext == null)) {
                            isRunningOffline = false;
                            timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (onlineListener != null) {
                                        onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));
                                    }
                                }
                            });
                            return;
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                removeOfflineCallbacks();
                                if (listener != null)
                                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        Logcat.i(TAG, "onComplete");
                        if (request != null && request.getFormat().equals(SPEEX_NAME)
                                && (speexEncodeProcessor == null || mContext == null)) {
                            isRunningOffline = false;
                            timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (onlineListener != null) {
                                        onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));
                                    }
                                }
                            });
                            return;
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }
                });

                break;
            }
            // Any other extension, including names without a dot, is read raw through FileUtils.
            // When the format is speex, each chunk is encoded on the UI thread before
            // registration.
            default:
                FileUtils.readOfflineDelay(localTransmission, path, localDelayTime, new FileUtils.OnReadBytesListener() {
                    @Override
                    public void onProgress(byte[] value, long total) {
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //判断是否为Speex格式
                                if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                                    if (speexEncodeProcessor == null || mContext == null) {
                                        isRunningOffline = false;
                                        timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (onlineListener != null) {
                                                    onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));


                                                }
                                            }
                                        });
                                        return;
                                    }
                                    // Measures the time of each per-chunk encode for the log,
                                    // since this encoding runs on the UI thread.
                                    long start = System.currentTimeMillis();
                                    byte[] data = speexEncodeProcessor.process(mContext, value);
                                    Log.i(TAG, "process run: time = " + (System.currentTimeMillis() - start));

                                    request.setAudioData(ByteString.copyFrom(data));
                                    offlineEvaluating(listener);
                                } else {
                                    request.setAudioData(ByteString.copyFrom(value));
                                    offlineEvaluating(listener);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {
                        if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                            if (speexEncodeProcessor == null || mContext == null) {
                                isRunningOffline = false;
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onlineListener != null) {
                                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));

                                        }
                                    }
                                });
                                return;
                            }
                            speexEncodeProcessor.onEnd(mContext);
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                removeOfflineCallbacks();
                                if (listener != null)
                                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                            if (speexEncodeProcessor == null || mContext == null) {
                                isRunningOffline = false;
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (onlineListener != null) {
                                            onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));

                                        }
                                    }
                                });
                                return;
                            }
                            speexEncodeProcessor.onEnd(mContext);
                        }
                        ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopOfflineEvaluating();
                                timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Stops recording, closes the service and clears both online flags. onCanceled is sent only
     * when stopMicroRecorder reports the recorder as stopped. The listener is set to null either
     * way, so callbacks already posted drop out.
     */
    public void cancelOnlineEvaluate() {
        Logcat.i(TAG, "cancelOnlineEvaluate");
        boolean isStoped = stopMicroRecorder();
        evaluatingService.closeEvaluationService();
        isRunningOnline = false;
        if (isChangeSpeex != null) {
            isChangeSpeex.set(false);
        }
        if (isStoped) {
            ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onlineListener != null)
                        onlineListener.onCanceled();
                    // Set to null inside the runnable, after onCanceled, so that callback still
                    // reaches the old listener.
                    onlineListener = null;
                }
            });
        } else {
            onlineListener = null;
        }
        removeCallbacks();
    }

    /**
     * Called once per offline chunk. It records the listener for the timeout runnable and
     * registers the current request with a new callback that reports responses and failures to
     * that listener.
     */
    protected void offlineEvaluating(EduAIOfflineEvaluateListener listener) {

        offlineEvaluateListener = listener;
        evaluatingService.registerEvaluationService(request, new BaseEduAICallback<EduAIEvaluateBean>() {
            @Override
            public void onStreamResponse(String code, String desc, EduAIEvaluateBean evaluateBean) {
                Logcat.i(TAG, "OfflineEvaluation onStreamResponse " + listener);
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any response cancels the offline timeout that was armed when the audio
                        // ended.
                        removeOfflineCallbacks();
                        if (listener != null)
                            listener.onEvaluateStreamResponse(code, desc, evaluateBean);
                    }
                });
            }

            @Override
            public void onStreamFailure(EduAIError error) {
                Logcat.e(TAG, "OfflineEvaluation onStreamFailure error=" + error.toString());
                // A failure stops both offline reader threads, so no more chunks are registered
                // after the error is reported.
                isRunningOffline = false;
                removeOfflineCallbacks();
                EduAIAudioFileUtils.closeOfflineThread();
                FileUtils.closeOfflineThread();
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onEvaluateFailure(error);
                    }
                });
            }

            @Override
            public void onStreamComplete() {
                Logcat.i(TAG, "OfflineEvaluation onStreamComplete ");
            }
        });
    }

    /**
     * Same routing as getOnlineRoute: it stores the domain, or the built-in default host on an
     * empty response or a failure, then continues with offlineDetails.
     */
    private void getOfflineRoute(String path, EduAIOfflineEvaluateListener listener) {
        Ai.getInstance().getAIBaseRoute("", "", "", new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse response) {
                if (response != null && response.getData() != null && EduAIStringUtils.isNotEmpty(response.getData().getDomain())) {
                    BaseService.BASEAIGRPCURL = response.getData().getDomain();
                } else {
                    BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                }
                offlineDetails(path, listener);
            }

            @Override
            public void onFailure(AiError e) {
                //失败使用默认的域名
                Logcat.w(TAG, "onFailure error=" + e.getMessage());
                BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                offlineDetails(path, listener);
            }
        });
    }

    /**
     * 离线评测
     *
     * @param file 音频文件路径
     */
    public void startOfflineEvaluating(String file, EduAIOfflineEvaluateListener listener) {
        // Checks run in this order: context and network, chunk size, permissions, file existence
        // and idle state. Timeouts are then cleared, the speex encoder is checked, and only then
        // does offlineDetails start.
        try {
            if (mContext == null || mContext == null || !EduAINetUtils.isNetworkAvailable(mContext)) {
                Logcat.i(AIConfig.TAG, "startEvaluationService 1001");
                if (listener != null)
                    listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_FAIL_NET_MSG, EduAIErrorConfig.EduAIErrorMsg.FAIL_NET_MSG));
                return;
            }
            Log.d(TAG, "startOfflineEvaluating: request = " + BaseUtils.getJson(request));
            Log.d(TAG, "startOfflineEvaluating: contextWeakReference =" + (mContext == null)
                    + "  mContext = " + (mContext == null ? "false" : (mContext == null))
                    + "  isRunningOffline =" + isRunningOffline
                    + "  isRunningOnline =" + isRunningOnline
            );
            // 1024 * 125 * 1.5 = 192000 bytes. A chunk of that size or larger is rejected; the
            // default 3840 passes.
            if (this.localTransmission >= 1024 * 125 * 1.5) {
                listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, "条件不满足"));
                return;
            }
            // Needs all permissions, an existing file and no online or offline session in
            // progress.
            if (mContext == null || mContext == null || !PermissionUtils.getInstance().hasAllPermissions(mContext) ||
                    !FileUtils.isFileExist(file) || isRunningOffline || isRunningOnline) {
                listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, "条件不满足"));
                return;
            }
            timeLimitStartOfflineEvaluating = System.currentTimeMillis();
            // Clears both pending timeouts so a timeout left over from an earlier session cannot
            // fire during this run.
            removeOfflineCallbacks();
            removeCallbacks();

            if (request != null && request.getFormat().equals(SPEEX_NAME)) {
                if (speexEncodeProcessor == null || mContext == null) {
                    isRunningOffline = false;
                    timeLimitStartOfflineEvaluating = System.currentTimeMillis();
                    ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onlineListener != null) {
                                onlineListener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, EduAIErrorConfig.EduAIErrorMsg.FAIL_RECORD_SPEEX_START));

                            }
                        }
                    });
                    return;
                }

            }
            offlineDetails(file, listener);
        } catch (Exception | Error e) {
            listener.onEvaluateFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_ERROR, e.getMessage()));
        }
    }

    /**
     * The timeout is armed only with a positive streamTimeout while the offline flag is still set.
     * stopOfflineEvaluating calls this before its finally block clears that flag.
     */
    private void stopEvaluationServiceOffline() {
        evaluatingService.stopEvaluationService();
        if (streamTimeout > 0 && isRunningOffline) {
            removeOfflineCallbacks();
            handler.postDelayed(offlineRunnable, streamTimeout);
        }
    }

    /**
     * Nothing is stopped while an online session runs, but the offline state is still reset in
     * finally.
     */
    public void stopOfflineEvaluating() {
        try {
            if (!isRunningOnline) {
                EduAIAudioFileUtils.closeOfflineThread();
                FileUtils.closeOfflineThread();
                stopEvaluationServiceOffline();
            }
        } catch (Error | Exception e) {
            Logcat.i(AIConfig.TAG, e.getMessage());
        } finally {
            isMp3StopedOffine = true;
            suffix = "";
            isRunningOffline = false;
        }
    }

    /**
     * Unlike stop, cancel closes the service, arms no timeout and sends no callback.
     */
    public void cancelOfflineEvaluating() {
        try {
            removeOfflineCallbacks();
            EduAIAudioFileUtils.closeOfflineThread();
            FileUtils.closeOfflineThread();
            evaluatingService.closeEvaluationService();
        } catch (Error | Exception e) {
            Logcat.i(AIConfig.TAG, e.getMessage());
        } finally {
            isMp3StopedOffine = true;
            suffix = "";
            isRunningOffline = false;
        }
    }


    public boolean isRunningOnline() {
        return isRunningOnline;
    }

    /**
     * Cancels a pending offline timeout, if one is posted.
     */
    private void removeOfflineCallbacks() {
        Logcat.i(TAG, "removeOfflineCallbacks");
        if (handler != null && offlineRunnable != null) {
            handler.removeCallbacks(offlineRunnable);
        }
    }

    /**
     * Acts only if an offline chunk has set offlineEvaluateListener. It releases the service and
     * then reports a timeout error to that listener on the UI thread.
     */
    private Runnable offlineRunnable = new Runnable() {
        @Override
        public void run() {
            Logcat.i(TAG, "offlineRunnable =" + offlineEvaluateListener);
            if (offlineEvaluateListener != null) {
                evaluatingService.releaseResource();
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EduAIError error = new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_EVALUATING_TIMEOUT_ERROR, "FAIL_STREAM_TIME_OUT");
                        offlineEvaluateListener.onEvaluateFailure(error);

                    }
                });
            }

        }
    };


    /**
     * Replaces the extension after the last dot: "/x/rec.pcm" becomes "/x/rec.speex". An empty
     * path returns null. A path with no dot makes substring throw, and the caller's catch then
     * reports only the PCM path.
     */
    private String getSpeexPathFromPcm(String pcmPath) {
        if (TextUtils.isEmpty(pcmPath)) {
            return null;
        }
        int index = pcmPath.lastIndexOf(".");
        return pcmPath.substring(0, index) + ".speex";
    }

    public void setOnlineEvaluateRetryTimes(int retryTimes) {

    }


}
