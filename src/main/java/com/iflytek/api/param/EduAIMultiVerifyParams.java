package com.iflytek.api.param;

/**
 * 人脸与声纹认证参数
 */
public class EduAIMultiVerifyParams {
    private EduAIMultiFaceRequest faceRequest;
    private EduAIMultiVoiceRequest voiceRequest;

    public EduAIMultiFaceRequest getFaceRequest() {
        return faceRequest;
    }

    public void setFaceRequest(EduAIMultiFaceRequest faceRequest) {
        this.faceRequest = faceRequest;
    }

    public EduAIMultiVoiceRequest getVoiceRequest() {
        return voiceRequest;
    }

    public void setVoiceRequest(EduAIMultiVoiceRequest voiceRequest) {
        this.voiceRequest = voiceRequest;
    }
}
