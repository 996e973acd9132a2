package com.iflytek.mode.response.voice;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIVoiceDeleteResponse: code, desc and traceId.
 */
public class EduAIVoiceDeleteResponse extends BaseResponse {
}
