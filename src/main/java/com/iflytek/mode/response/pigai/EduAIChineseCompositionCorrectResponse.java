package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIChineseCompositionCorrectResponse: code, desc and traceId.
 */
public class EduAIChineseCompositionCorrectResponse extends BaseResponse {
}
