package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIEnDictationCorrectResponse: code, desc and traceId.
 */
public class EduAIEnDictationCorrectResponse extends BaseResponse {
}
