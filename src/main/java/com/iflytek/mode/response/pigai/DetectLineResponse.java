package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of DetectLineResponse: code, desc and traceId.
 */
public class DetectLineResponse extends BaseResponse {
}
