package com.iflytek.mode.response.afterclass;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIAfterClassCorrectResponse: code, desc and traceId.
 */
public class EduAIAfterClassCorrectResponse extends BaseResponse {
}
