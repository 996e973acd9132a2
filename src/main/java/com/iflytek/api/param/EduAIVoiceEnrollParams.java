/*
 * Reads out voiceprint enrollment input: audio as base64, raw bytes or a URL, an encoding, a
 * database name, extra params and props.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 声纹注册参数
 */
public class EduAIVoiceEnrollParams {
    private String audioBase64;
    /**
     * Returned as the stored array itself; it is null in a new instance, since nothing here
     * assigns it.
     */
    private byte[] audioBytes;
    private String audioUrl;
    private String encoding;
    private String dbName;
    private Map<String, String> extParams;
    private Map<String, String> props;

    public String getAudioBase64() {
        return audioBase64;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public byte[] getAudioBytes() {
        return audioBytes;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getDbName() {
        return dbName;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public Map<String, String> getProps() {
        return props;
    }
}
