package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of ChineseCorrectionResponse: code, desc and traceId.
 */
public class ChineseCorrectionResponse extends BaseResponse {
}
