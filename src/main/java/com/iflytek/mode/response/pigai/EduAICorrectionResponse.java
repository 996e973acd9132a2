package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAICorrectionResponse: code, desc and traceId.
 */
public class EduAICorrectionResponse extends BaseResponse {
}
