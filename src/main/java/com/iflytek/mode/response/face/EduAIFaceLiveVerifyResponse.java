package com.iflytek.mode.response.face;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIFaceLiveVerifyResponse: code, desc and traceId.
 */
public class EduAIFaceLiveVerifyResponse extends BaseResponse {
}
