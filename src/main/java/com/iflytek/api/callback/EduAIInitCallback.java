/*
 * Reports whether SDK init ended in success or with an AIException.
 */
package com.iflytek.api.callback;

import com.iflytek.api.callback.exception.AIException;

/**
 * SDK 初始化回调
 */
public interface EduAIInitCallback {
    void onSuccess();

    void onError(AIException exception);
}
