/*
 * Reads out the voice half of a face and voiceprint check: a database name, audio as base64, raw
 * bytes or a URL, an encoding and topN.
 */
package com.iflytek.api.param;

/**
 * 人脸与声纹认证的声纹参数
 */
public class EduAIMultiVoiceRequest {
    private String dbName;
    private String audioBase64;
    private byte[] audioBytes;
    private String audioUrl;
    private String encoding;
    /**
     * Stays 0 in a new instance.
     */
    private int topN;

    public String getAudioBase64() {
        return audioBase64;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public byte[] getAudioBytes() {
        return audioBytes;
    }

    public int getTopN() {
        return topN;
    }

    public String getDbName() {
        return dbName;
    }

    public String getEncoding() {
        return encoding;
    }
}
