package com.iflytek.mode.response.face;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIMultiVerifyResponse: code, desc and traceId.
 */
public class EduAIMultiVerifyResponse extends BaseResponse {
}
