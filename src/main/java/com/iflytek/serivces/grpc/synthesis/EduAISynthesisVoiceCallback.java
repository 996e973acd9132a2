package com.iflytek.serivces.grpc.synthesis;

import com.iflytek.api.base.BaseEduAICallback;
import com.iflytek.api.grpc.synthesizer.EduAISynthesizerBean;

import java.util.Map;

/**
 * 合成回调: the stream's pieces of audio, then the files they were saved to ("pcm").
 */
public interface EduAISynthesisVoiceCallback extends BaseEduAICallback<EduAISynthesizerBean> {
    void onSynthesisAudioPaths(Map<String, String> paths);
}
