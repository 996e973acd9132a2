package com.iflytek.mode.response.afterclass;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIAfterClassTopicResponse: code, desc and traceId.
 */
public class EduAIAfterClassTopicResponse extends BaseResponse {
}
