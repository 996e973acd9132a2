package com.iflytek.api.base;

/**
 * 批量识别回调 of requestBatchOCR, which sends nothing yet.
 */
public interface EduAICallBack {
}
