/*
 * Face and voice verification body that nests one part of each. Neither part extends BaseRequest,
 * so the common base is carried once, at this top level.
 */
package com.iflytek.mode.request.face;

import com.iflytek.mode.request.BaseRequest;

/**
 * 人脸与声纹认证请求
 */
public class EduAIMultiVerifyRequest extends BaseRequest {
    private MultiFaceRequest faceRequest;
    private MultiVoiceRequest voiceRequest;

    public void setFaceRequest(MultiFaceRequest faceRequest) {
        this.faceRequest = faceRequest;
    }

    public void setVoiceRequest(MultiVoiceRequest voiceRequest) {
        this.voiceRequest = voiceRequest;
    }
}
