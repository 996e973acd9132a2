package com.iflytek.api.callback;

import com.iflytek.api.callback.exception.AIException;

/**
 * 初始化回调 of the deprecated AIService.getToken.
 */
public interface AIInitCallback {
    void initSuccess();

    void initFail(AIException exception);
}
