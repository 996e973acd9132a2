package com.iflytek.api.param;

/**
 * 转写参数, recorded with each transfer session.
 */
public class EduAITransferParams {
}
