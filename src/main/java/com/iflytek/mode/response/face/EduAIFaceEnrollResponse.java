package com.iflytek.mode.response.face;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIFaceEnrollResponse: code, desc and traceId.
 */
public class EduAIFaceEnrollResponse extends BaseResponse {
}
