package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAICompositionCorrectResponse: code, desc and traceId.
 */
public class EduAICompositionCorrectResponse extends BaseResponse {
}
