package com.iflytek.mode.response.fanyi;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of TranslateResponse: code, desc and traceId.
 */
public class TranslateResponse extends BaseResponse {
}
