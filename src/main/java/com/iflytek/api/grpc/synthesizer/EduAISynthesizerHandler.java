/*
 * Turns four message codes into playback commands on the player that an EduAISynthesizerManager
 * owns, reading and writing that manager's audioFile, player, isRunning and listener fields
 * directly. Start, pause and resume act only when the manager holds a non-empty audioFile path.
 * Stop clears the manager's isRunning flag, releases the player when a file is set, and stops the
 * shared AISynthesisVoiceService instance. A playback error is forwarded to the manager's listener
 * and then becomes a stop request through the manager.
 */
package com.iflytek.api.grpc.synthesizer;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.iflytek.api.callback.exception.AiError;
import com.iflytek.api.callback.exception.EduAIError;
import com.iflytek.config.AIConfig;
import com.iflytek.handler.BaseWeakHandler;
import com.iflytek.logging.Logcat;
import com.iflytek.serivces.audio.listener.MicroPlayerErrorListener;
import com.iflytek.serivces.grpc.synthesis.AISynthesisVoiceService;
import com.iflytek.utils.BaseUtils;

/**
 * 讯飞合成语音播放Hander
 */
public class EduAISynthesizerHandler extends BaseWeakHandler {

    private static final String TAG = AIConfig.TAG+"_EduAiSynthesizerHandler";
    /**
     * Command codes carried in Message.what; the manager declares the same four values for the
     * same commands.
     */
    private static final int START_PLAY = 0;
    private static final int RESUME_PLAY = 1;
    private static final int PAUSE_PLAY = 2;
    private static final int STOP_PLAY = 3;

    private EduAISynthesizerManager synthesizerManager;

    public EduAISynthesizerHandler(Activity activity, EduAISynthesizerManager synthesizerManager) {
        super(activity);
        this.synthesizerManager = synthesizerManager;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Codes outside 0 to 3 are only logged.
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
        // Cleared first so the manager's running check no longer blocks a new synthesis once this
        // stop has run.
        synthesizerManager.isRunning = false;
        Log.d("TAG", "synthesizerManager stopPlayAudio: isRunning is "+synthesizerManager.isRunning);
        if (!BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
            synthesizerManager.player.release();
        }
        AISynthesisVoiceService.getInstance().stopSynthesisVoiceService();
    }

    /**
     * 暂停播放
     */
    private void pausePlayAudio() {
        if (!BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
            if (synthesizerManager!= null && synthesizerManager.mContext != null) {
                synthesizerManager.player.pause();
            }
        }
    }
    /**
     * 恢复播放
     */
    private void resumePlayAudio() {
        if (BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
            return;
        }
        synthesizerManager.player.play();
    }

    /**
     * 开启播放
     */
    private void startPlayAudio() {
        if (BaseUtils.isEmptyStr(synthesizerManager.audioFile)) {
            return;
        }
        synthesizerManager.player.loadPlay(synthesizerManager.audioFile, new MicroPlayerErrorListener() {
            @Override
            public void onError(AiError e) {
                if (e != null) {
                    // The error keeps its code and message; a null error skips the report but
                    // still leads to the stop below.
                    synthesizerManager.synthesizerListener.onSynthesisFailure(new EduAIError( e.getCode(), e.getMessage()));
                }
                // stopAudio only queues a stop message on the manager's handler, so the release
                // happens after this callback returns.
                synthesizerManager.stopAudio();
            }

            @Override
            public void onPlayComplete() {
                // 播放完成
            }
        });
    }

}
