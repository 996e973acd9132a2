package com.iflytek.mode.response.pigai;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of CorrectiongResponse: code, desc and traceId.
 */
public class CorrectiongResponse extends BaseResponse {
}
