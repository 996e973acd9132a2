package com.iflytek.mode.response.teaching;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIPhotoRejectResponse: code, desc and traceId.
 */
public class EduAIPhotoRejectResponse extends BaseResponse {
}
