package com.iflytek.mode.response.voice;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIVoiceVerifyResponse: code, desc and traceId.
 */
public class EduAIVoiceVerifyResponse extends BaseResponse {
}
