package com.iflytek.mode.response.ocr;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAICommonOCRResponse: code, desc and traceId.
 */
public class EduAICommonOCRResponse extends BaseResponse {
}
