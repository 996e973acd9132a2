/*
 * Voice part of a combined verification: the audio as base64, raw bytes or an address, an encoding
 * string and a topN count.
 */
package com.iflytek.mode.request.face;

/**
 * 声纹部分 of a face and voice verification.
 */
public class MultiVoiceRequest {
    private String dbName;
    private String audioBase64;
    /**
     * The setter stores the caller's array without copying it, so later writes to that array
     * change this request.
     */
    private byte[] audioBytes;
    private String audioUrl;
    private String encoding;
    private int topN;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setAudioBase64(String audioBase64) {
        this.audioBase64 = audioBase64;
    }

    public void setAudioBytes(byte[] audioBytes) {
        this.audioBytes = audioBytes;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }
}
