/*
 * Pairs one face request with one voice request; with no setters, both are null in a new instance.
 */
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

    public EduAIMultiVoiceRequest getVoiceRequest() {
        return voiceRequest;
    }
}
