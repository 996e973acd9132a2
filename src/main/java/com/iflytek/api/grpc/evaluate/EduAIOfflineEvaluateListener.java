/*
 * Receives evaluation stream responses and failures for an audio file, with no recording or volume
 * callbacks.
 */
package com.iflytek.api.grpc.evaluate;

import com.iflytek.api.callback.exception.EduAIError;

/**
 * 离线（音频文件）评测回调
 */
public interface EduAIOfflineEvaluateListener {
    void onEvaluateStreamResponse(String code, String desc, EduAIEvaluateBean evaluateBean);

    void onEvaluateFailure(EduAIError error);
}
