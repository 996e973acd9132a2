package com.iflytek.mode.response.face;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIFaceVerifyResponse: code, desc and traceId.
 */
public class EduAIFaceVerifyResponse extends BaseResponse {
}
