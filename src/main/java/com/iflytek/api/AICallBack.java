package com.iflytek.api;

import com.iflytek.api.callback.exception.AiError;

/**
 * 接口回调 of the HTTP AI services: the answer, or the failure.
 */
public interface AICallBack<T> {
    void onResponse(T response);

    void onFailure(AiError error);
}
