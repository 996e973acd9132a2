package com.iflytek.mode.response.teaching;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIPageDetectResponse: code, desc and traceId.
 */
public class EduAIPageDetectResponse extends BaseResponse {
}
