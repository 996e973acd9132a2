package com.iflytek.mode.response.homework;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIHomeWorkCombinationResponse: code, desc and traceId.
 */
public class EduAIHomeWorkCombinationResponse extends BaseResponse {
}
