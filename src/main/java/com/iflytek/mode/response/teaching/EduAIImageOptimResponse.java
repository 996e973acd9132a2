package com.iflytek.mode.response.teaching;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIImageOptimResponse: code, desc and traceId.
 */
public class EduAIImageOptimResponse extends BaseResponse {
}
