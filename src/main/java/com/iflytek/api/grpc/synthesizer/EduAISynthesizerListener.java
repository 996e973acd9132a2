package com.iflytek.api.grpc.synthesizer;

import com.iflytek.api.callback.exception.EduAIError;

/**
 * The manager posts these callbacks to the UI thread and drops them once its listener is cleared.
 * onSynthesisAudioPath gets the "pcm" path or an empty string.
 */
public interface EduAISynthesizerListener {
    /**
     * 合成服务失败
     * @param eduAIError 错误信息
     */
    void onSynthesisFailure(EduAIError eduAIError);

    /**
     * 语音合成
     * @param synthesisConverState 合成状态
     * @param sid 会话id
     * @param eduAISynthesizerBean 合成结果
     */
    void onSynthesisStreamResponse(String synthesisConverState, String sid, EduAISynthesizerBean eduAISynthesizerBean);

    /**
     * 合成音频路径
     * @param audioPath 音频路径，无结果时为空串
     */
    void onSynthesisAudioPath(String audioPath);
}
