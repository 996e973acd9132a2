package com.iflytek.mode.response.teaching;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAITeachingResponse: code, desc and traceId.
 */
public class EduAITeachingResponse extends BaseResponse {
}
