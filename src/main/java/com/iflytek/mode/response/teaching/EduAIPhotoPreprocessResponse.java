package com.iflytek.mode.response.teaching;

import com.iflytek.mode.response.BaseResponse;

/**
 * The answer of EduAIPhotoPreprocessResponse: code, desc and traceId.
 */
public class EduAIPhotoPreprocessResponse extends BaseResponse {
}
