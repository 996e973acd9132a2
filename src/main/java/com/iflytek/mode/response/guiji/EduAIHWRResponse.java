package com.iflytek.mode.response.guiji;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIHWRResponse: code, desc and traceId.
 */
public class EduAIHWRResponse extends BaseResponse {
}
