package com.iflytek.api.grpc.evaluate;

import com.iflytek.api.callback.exception.EduAIError;

/**
 * 在线评测回调, called on the UI thread.
 */
public interface EduAIEvaluateListener {
    void onEvaluateStreamResponse(String code, String desc, EduAIEvaluateBean evaluateBean);

    void onEvaluateFailure(EduAIError error);

    void onEvaluateVolumeChange(float volume);

    /**
     * The recorded pcm file and, when the audio was sent as speex, the speex file; "" for none.
     */
    void onEvaluateAudioPath(String pcmPath, String speexPath);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onCanceled();

    void onBeginOfEvaluating();
}
