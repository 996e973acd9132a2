package com.iflytek.mode.response.ocr;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of OcrResponse: code, desc and traceId.
 */
public class OcrResponse extends BaseResponse {
}
