/*
 * Holds the same audio fields as EduAIVoiceEnrollRequest (Base64, raw bytes and address) with
 * encoding, database name and extParams. Instead of props, it adds a float score and an int topN.
 * Setters store values as given; the byte array is kept by reference, and score and topN stay 0
 * when unset.
 */
package com.iflytek.mode.request.voice;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 声纹验证请求
 */
public class EduAIVoiceVerifyRequest extends BaseRequest {
    private String audioBase64;
    private byte[] audioBytes;
    private String audioUrl;
    private String encoding;
    private String dbName;
    private Map<String, String> extParams;
    private float score;
    private int topN;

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

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }
}
