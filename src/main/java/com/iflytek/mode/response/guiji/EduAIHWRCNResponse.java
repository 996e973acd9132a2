package com.iflytek.mode.response.guiji;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIHWRCNResponse: code, desc and traceId.
 */
public class EduAIHWRCNResponse extends BaseResponse {
}
