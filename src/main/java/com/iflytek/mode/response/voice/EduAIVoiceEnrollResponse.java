package com.iflytek.mode.response.voice;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIVoiceEnrollResponse: code, desc and traceId.
 */
public class EduAIVoiceEnrollResponse extends BaseResponse {
}
