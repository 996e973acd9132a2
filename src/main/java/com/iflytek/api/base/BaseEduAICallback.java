package com.iflytek.api.base;

import com.iflytek.api.callback.exception.EduAIError;

/**
 * 流式服务回调: each response of a gRPC stream, its failure, and its end.
 */
public interface BaseEduAICallback<T> {
    void onStreamResponse(String code, String desc, T bean);

    void onStreamFailure(EduAIError error);

    void onStreamComplete();
}
