package com.iflytek.mode.response.report;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIEngineReportResponse: code, desc and traceId.
 */
public class EduAIEngineReportResponse extends BaseResponse {
}
