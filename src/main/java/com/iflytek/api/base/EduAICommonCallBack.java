package com.iflytek.api.base;

import com.iflytek.api.callback.exception.EduAIError;

/**
 * 接口回调: the answer of a successful call, or the failure.
 */
public interface EduAICommonCallBack<T> {
    void onSuccess(T response);

    void onFailure(EduAIError error);
}
