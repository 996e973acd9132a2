package com.iflytek.mode.response.ocr;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIOCRResponse: code, desc and traceId.
 */
public class EduAIOCRResponse extends BaseResponse {
}
