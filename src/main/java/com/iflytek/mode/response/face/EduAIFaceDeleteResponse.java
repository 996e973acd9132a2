package com.iflytek.mode.response.face;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIFaceDeleteResponse: code, desc and traceId.
 */
public class EduAIFaceDeleteResponse extends BaseResponse {
}
