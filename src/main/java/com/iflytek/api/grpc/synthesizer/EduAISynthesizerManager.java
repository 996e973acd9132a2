/*
 * Drives one text-to-speech request and playback of the resulting file. initSynthesis copies
 * caller parameters into a SynthesisVoiceRequest, filling defaults and setting the global save
 * folder and file name in AIConfig. startSynthesis then checks availability and the isRunning
 * flag, stores the listener and sends the text through EduAISynthesisVoiceService. Service
 * callbacks are moved onto the UI thread before reaching the listener, and both the failure and
 * the audio-path callbacks clear isRunning. Playback commands are queued as messages to the inner
 * handler, which works on the shared player and audioFile fields, and cancelSynthesis stops
 * everything and drops the listener.
 */
package com.iflytek.api.grpc.synthesizer;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.iflytek.api.AICallBack;
import com.iflytek.api.Ai;
import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.api.param.EduAISynthesisParams;
import com.iflytek.config.AIConfig;
import com.iflytek.handler.BaseWeakHandler;
import com.iflytek.logging.Logcat;
import com.iflytek.mode.response.route.EduAIRouteResponse;
import com.iflytek.serivces.audio.MicroPlayer;
import com.iflytek.serivces.audio.listener.MicroPlayerErrorListener;
import com.iflytek.serivces.base.BaseService;
import com.iflytek.serivces.base.EduAIErrorConfig;
import com.iflytek.serivces.grpc.synthesis.EduAISynthesisVoiceCallback;
import com.iflytek.serivces.grpc.synthesis.EduAISynthesisVoiceService;
import com.iflytek.serivces.grpc.synthesis.SynthesisVoiceRequest;
import com.iflytek.thread.ThreadUtils;
import com.iflytek.utils.BaseUtils;
import com.iflytek.utils.EduAIStringUtils;
import com.iflytek.utils.FileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 讯飞合成语音管理类
 */
public class EduAISynthesizerManager {

    private static final String TAG = AIConfig.TAG+"_EduAiSynthesizerManager";
    /**
     * Message codes for the inner handler; STOP_PLAY with arg1 set to 1 marks a natural end of
     * playback rather than a user stop.
     */
    private static final int START_PLAY = 0;
    private static final int RESUME_PLAY = 1;
    private static final int PAUSE_PLAY = 2;
    private static final int STOP_PLAY = 3;

    /**
     * Application context, or null when the constructor got null; a null value makes every
     * startSynthesis call fail with an unavailable error.
     */
    protected Context mContext;
    private EduAISynthesizerHandler handler;
    protected MicroPlayer player;
    private EduAISynthesisParams synthesisParams;
    private SynthesisVoiceRequest synthesisVoiceRequest;
    protected EduAISynthesizerListener synthesizerListener;
    private EduAISynthesisVoiceService synthesisVoiceService;
    /**
     * Guards against overlapping requests: set when a request is sent, cleared by a failure, by
     * the audio-path callback, by cancelSynthesis and by a user stop.
     */
    protected boolean isRunning;
    /**
     * Path of the file last accepted by playAudio; pause, resume and start do nothing while it is
     * empty.
     */
    protected String audioFile;

    public EduAISynthesizerManager(Context context) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        }
        // The handler and player receive the context as passed, not the application context kept
        // in mContext.
        this.handler = new EduAISynthesizerHandler(context,this);
        this.player = new MicroPlayer(context);
        synthesisVoiceRequest = new SynthesisVoiceRequest();
        synthesisVoiceService = new EduAISynthesisVoiceService();
        synthesisVoiceService.init(mContext);
        // VERSION_CODES.R is API 30, so from API 31 on the default save folder moves to an
        // AudioRecordFile directory in the app's external cache.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            AIConfig.DEFAULT_VOICE_SAVE_PATH = context.getExternalCacheDir().getAbsolutePath()+"/AudioRecordFile";
        }
    }

    /**
     * 初始化合成
     * @param eduAISynthesisParams 合成参数
     * @return 参数为空时返回false
     */
    public boolean initSynthesis(EduAISynthesisParams eduAISynthesisParams) {
        // Returns false without touching the current params or request, so a previous successful
        // initSynthesis stays in effect.
        if (eduAISynthesisParams == null) {
            return false;
        }
        this.synthesisParams = eduAISynthesisParams;
        // A new request on each call keeps settings from an earlier call from leaking into this
        // one.
        synthesisVoiceRequest = new SynthesisVoiceRequest();
        // The caller's params object is modified in place: missing ext params, voice name, content
        // and language are filled with defaults, so the caller sees them afterwards.
        if (BaseUtils.isEmptyMap(eduAISynthesisParams.getExtParams())) {
            eduAISynthesisParams.setExtParams(new HashMap<>());
        }
        synthesisVoiceRequest.setExtParam(eduAISynthesisParams.getExtParams());
        synthesisVoiceRequest.setPhoneticAlphabet(eduAISynthesisParams.getPhoneticAlphabet());
        synthesisVoiceRequest.setPitch(eduAISynthesisParams.getPitch());
        synthesisVoiceRequest.setSampleRate(eduAISynthesisParams.getSampleRate());
        synthesisVoiceRequest.setSpeed(eduAISynthesisParams.getSpeed());
        if (BaseUtils.isEmptyStr(eduAISynthesisParams.getVoiceName())) {
            eduAISynthesisParams.setVoiceName("xiaoyan");
        }
        synthesisVoiceRequest.setVoiceName(eduAISynthesisParams.getVoiceName());
        synthesisVoiceRequest.setVolume(eduAISynthesisParams.getVolume());
        if (BaseUtils.isEmptyStr(eduAISynthesisParams.getContent())) {
            eduAISynthesisParams.setContent("");
        }
        // This text is replaced by the content given to startSynthesis before sending.
        synthesisVoiceRequest.setText(eduAISynthesisParams.getContent());
        if (BaseUtils.isEmptyStr(eduAISynthesisParams.getLanguage())) {
            eduAISynthesisParams.setLanguage("cn");
        }
        synthesisVoiceRequest.setLanguage(eduAISynthesisParams.getLanguage());
        // These AIConfig paths are static, so the last initSynthesis call on any manager instance
        // sets them for all instances.
        if (!BaseUtils.isEmptyStr(eduAISynthesisParams.getFolder())) {
            AIConfig.BASE_VOICE_SAVE_PATH = BaseUtils.getString(eduAISynthesisParams.getFolder());
        } else {
            AIConfig.BASE_VOICE_SAVE_PATH = AIConfig.DEFAULT_VOICE_SAVE_PATH;
        }
        if (!BaseUtils.isEmptyStr(eduAISynthesisParams.getFileName())) {
            AIConfig.BASE_VOICE_SAVE_NAME = BaseUtils.getString(eduAISynthesisParams.getFileName());
        } else {
            AIConfig.BASE_VOICE_SAVE_NAME = AIConfig.DEFAULT_VOICE_SAVE_NAME;
        }
        return true;
    }

    /**
     * 开始合成
     * @param content 合成文本
     * @param eduAISynthesizerListener 合成回调
     * @return 是否已发起合成
     */
    public boolean startSynthesis(String content, EduAISynthesizerListener eduAISynthesizerListener) {
        // startSynthesizerService returns true when the request must be refused, having already
        // reported the reason to the listener.
        if (startSynthesizerService(eduAISynthesizerListener)) {
            Log.e(TAG, "startSynthesis: startSynthesizerService is false");
            return false;
        }
        // The listener is already stored at this point, so an empty text is reported to it while
        // isRunning stays false.
        if (BaseUtils.isEmptyStr(content)) {
            eduAISynthesizerListener.onSynthesisFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, "no permission or no content"));
            Log.e(TAG, "startSynthesis: no permission or no content");
            return false;
        }
        // Set before sending so a second startSynthesis before any result is refused with
        // CODE_IS_RUNNING.
        isRunning = true;
        // Passes whatever initSynthesis stored; without a prior successful initSynthesis this is
        // null and the request is the empty one built in the constructor apart from its text.
        synthesisVoiceService.setEduAIParams(this.synthesisParams);
        Log.i(TAG, "startSynthesis:  isRunning is "+isRunning);
        requestSpeechSynthesizer(content);
        return true;
    }
    /**
     * 获取讯飞合成语音的访问地址
     * @param appId
     * @param appSecret
     * @param serviceId
     */
    private void getSpeechSynthesizerRoute(String appId, String appSecret, String serviceId, String text) {
        if (synthesizerListener == null) {
            Logcat.e(TAG, "synthesizerListener is null");
            return;
        }
        Ai.getInstance().getAIBaseRoute(appId, appSecret, serviceId, new AICallBack<EduAIRouteResponse>() {
            @Override
            public void onResponse(EduAIRouteResponse eduAIRouteResponse) {
                if (eduAIRouteResponse != null && eduAIRouteResponse.getData() != null && EduAIStringUtils.isNotEmpty(eduAIRouteResponse.getData().getDomain())) {
                    BaseService.BASEAIGRPCURL = eduAIRouteResponse.getData().getDomain();
                } else {
                    BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                }
                requestSpeechSynthesizer(text);
            }

            @Override
            public void onFailure(AiError error) {
                BaseService.BASEAIGRPCURL = "grpc-test.example:9097";
                requestSpeechSynthesizer(text);
            }
        });
    }

    /**
     * 发送请求到服务器
     */
    private void requestSpeechSynthesizer(String content) {
        Log.i(TAG, "requestSpeechSynthesizer: ");
        // Overwrites the text set by initSynthesis; all other request fields come from the last
        // initSynthesis.
        synthesisVoiceRequest.setText(content);
        synthesisVoiceService.registerSynthesizerVoiceService(synthesisVoiceRequest, new EduAISynthesisVoiceCallback() {
            @Override
            public void onStreamResponse(String status, String sid, EduAISynthesizerBean eduAISynthesizerBean) {
                // Each service callback is posted to the UI thread, so the listener field is read
                // when the posted task runs, after any cancel that happened in between.
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 输出音频流
                        if (synthesizerListener != null) {
                            synthesizerListener.onSynthesisStreamResponse(status, sid, eduAISynthesizerBean);
                        } else {
                            Log.e(TAG, "onStreamResponse ");
                        }
                    }
                });
            }

            @Override
            public void onStreamFailure(EduAIError eduAIError) {
                // isRunning is cleared on the UI thread just before the failure reaches the
                // listener, so a retry cannot start before the failure is delivered.
                synthesisVoiceService.doCompleted();

                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isRunning = false;
                        Log.d(TAG, "onStreamFailure: isRunning is "+isRunning);
                        // 通讯失败，返回错误码
                        if (synthesizerListener != null) {
                            synthesizerListener.onSynthesisFailure(eduAIError);
                        } else {
                            Log.e(TAG, "onStreamFailure : ");
                        }
                    }
                });
            }

            @Override
            public void onSynthesisAudioPaths(Map<String, String> map) {
                ThreadUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 生成的音频路径
                        isRunning = false;
                        Log.d(TAG, "onSynthesisAudioPaths: isRunning is "+isRunning);
                        if (synthesizerListener != null) {
                            // Only the "pcm" entry is used; for example a map holding only an
                            // "mp3" key, or a null map, gives the listener an empty string.
                            if (map != null && map.get("pcm") != null) {
                                synthesizerListener.onSynthesisAudioPath(map.get("pcm"));
                            } else {
                                synthesizerListener.onSynthesisAudioPath("");
                            }
                        }
                    }
                });
            }

            @Override
            public void onStreamComplete() {

            }
        });
    }

    /**
     * 检查合成条件并保存回调，不可用或运行中时返回true
     */
    private boolean startSynthesizerService(EduAISynthesizerListener eduAISynthesizerListener) {
        // Checks run in this order: missing context first, then a running request; either one
        // reports to the passed listener, not the stored one.
        if (mContext == null ) {
            eduAISynthesizerListener.onSynthesisFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_UNAVAILABLE, "no permission"));
            return true;
        }
        Log.d(TAG, "startSynthesizerService: isRunning is "+isRunning);
        if (isRunning) {
            eduAISynthesizerListener.onSynthesisFailure(new EduAIError(EduAIErrorConfig.EduAIErrorCode.CODE_IS_RUNNING, "运行中"));
            return true;
        }
        // Only reached when the request can go ahead, so a refused call leaves the earlier
        // listener in place.
        this.synthesizerListener = eduAISynthesizerListener;
        return false;
    }

    //-------------------- 语音播放 ---------------------------------

    /**
     * 播放音频
     * @param audioPath 音频路径
     */
    public void playAudio(String audioPath) {
        // A second playAudio while playing is ignored and does not switch files; a missing file is
        // ignored too, leaving audioFile unchanged.
        if (isPlaying()) {
            return;
        }
        if (!FileUtils.isFileExist(audioPath)) {
            return;
        }
        this.audioFile = audioPath;
        // Playback starts on the handler's thread after this returns.
        handler.sendEmptyMessage(START_PLAY);
    }

    /**
     * 停止播放音频
     */
    public void stopAudio() {
        // sendEmptyMessage leaves arg1 at 0, so this is treated as a user stop that also clears
        // isRunning and stops the synthesis service.
        handler.sendEmptyMessage(STOP_PLAY);
    }

    /**
     * 暂停音频
     */
    public void pauseAudio() {
        handler.sendEmptyMessage(PAUSE_PLAY);
    }

    /**
     * 恢复播放音频
     */
    public void resumeAudio() {
        handler.sendEmptyMessage(RESUME_PLAY);
    }

    /**
     * 判断播放状态
     * @return 是否正在播放
     */
    private boolean isPlaying() {
        // False when no file was set, when there is no context or when there is no player.
        if (!BaseUtils.isEmptyStr(audioFile)) {
            if (mContext != null && player != null) {
                return player.isPlaying();
            }
        }
        return false;
    }

    public void cancelSynthesis() {
        Log.i(TAG, "cancelSynthesis: ");
        // The player is released only while it reports playing; a paused player is left as is.
        if (player != null && player.isPlaying()) {
            player.release();
        }
        isRunning = false;
        Log.d(TAG, "cancelSynthesis: isRunning is "+isRunning);
        synthesisVoiceService.stopSynthesisVoiceService();
        // Dropping the listener makes later service callbacks only log or do nothing.
        synthesizerListener = null;
    }


    /**
     * Inner class, so it reads the manager's listener, player, isRunning and service fields both
     * through synthesizerManager and directly; the constructor passes this, so both refer to the
     * same manager.
     */
    public class EduAISynthesizerHandler extends BaseWeakHandler {

        private EduAISynthesizerManager synthesizerManager;
        /**
         * Set from each STOP_PLAY message and read by stopPlayAudio right after, so it only
         * describes the stop being handled.
         */
        private boolean playCompleted;

        public EduAISynthesizerHandler(Context context, EduAISynthesizerManager synthesizerManager) {
            super(context);
            this.synthesizerManager = synthesizerManager;
        }

        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case START_PLAY:
                    startPlayAudio();
                    break;
                case PAUSE_PLAY:
                    pausePlayAudio();
                    break;
                case RESUME_PLAY:
                    resumePlayAudio();
                    break;
                case STOP_PLAY:
                    // arg1 is 1 only for the message queued from onPlayComplete; every other stop
                    // arrives with 0.
                    playCompleted = msg.arg1 == 1;
                    stopPlayAudio();
                    break;
                default:
                    Logcat.w(TAG, "handlerMessage default");
                    break;
            }
        }

        /**
         * 停止播放音频
         */
        private void stopPlayAudio() {
            // Each command catches Throwable and logs it, so a player failure does not escape to
            // the message loop.
            try {
                // After a natural end the synthesis state is left alone and only the player is
                // released.
                if (!playCompleted) {
                    synthesizerManager.isRunning = false;
                }
                if (!BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
                    synthesizerManager.player.release();
                }
                if (!playCompleted) {
                    isRunning = false;
                    Log.d(TAG, "stopPlayAudio: isRunning is "+isRunning);
                    synthesisVoiceService.stopSynthesisVoiceService();
                }
            } catch (Throwable e) {
                Logcat.e(TAG, "stopPlayAudio e = " + e.getMessage());
            }
        }

        /**
         * 暂停播放
         */
        private void pausePlayAudio() {
            try {
                if (!BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
                    // Pause is skipped when the manager has no application context.
                    if (mContext != null) {
                        synthesizerManager.player.pause();
                    }
                }
            } catch (Throwable e) {
                Logcat.e(TAG, "pausePlayAudio e = " + e.getMessage());
            }
        }
        /**
         * 恢复播放
         */
        private void resumePlayAudio() {
            try {
                if (BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
                    return;
                }
                synthesizerManager.player.play();
            } catch (Throwable e) {
                Logcat.e(TAG, "resumePlayAudio e = " + e.getMessage());
            }

        }

        /**
         * 开启播放
         */
        private void startPlayAudio() {
            try {
                if (BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
                    return;
                }
                if (player == null) {
                    return;
                }
                // Both outcomes queue STOP_PLAY. Completion releases the player only; an error
                // also stops the synthesis service. An error is reported only while a listener is
                // still stored.
                player.loadPlay(synthesizerManager.audioFile, new MicroPlayerErrorListener() {
                    @Override
                    public void onError(AiError e) {
                        if (e != null && synthesizerListener != null) {
                            synthesizerListener.onSynthesisFailure(new EduAIError( e.getCode(), e.getMessage()));
                        }
                        synthesizerManager.stopAudio();
                    }

                    @Override
                    public void onPlayComplete() {
                        // 播放完成
                        synthesizerManager.handler.sendMessage(synthesizerManager.handler.obtainMessage(STOP_PLAY, 1, 0));
                    }
                });
            } catch (Throwable e) {
                Logcat.e(TAG, "startPlayAudio e = " + e.getMessage());
            }
        }

    }
}
