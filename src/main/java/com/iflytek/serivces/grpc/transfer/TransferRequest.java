/*
 * Carries one audio frame and the settings sent with it, as plain fields with getter and setter
 * pairs and no checks or defaults.
 */
package com.iflytek.serivces.grpc.transfer;

import com.google.protobuf.ByteString;
import java.util.Map;

/**
 * 转写请求: one audio frame and the settings of its stream.
 */
public class TransferRequest {
    /**
     * ByteString is immutable, so the frame's bytes cannot change once set; a new frame means
     * calling the setter again.
     */
    private ByteString audioContent;
    /**
     * The sample rate is 0 until set, and the strings and extParams start as null.
     */
    private int sampleRate;
    private String audioFormat;
    private String language;
    private String transLanguage;
    private String hotWordId;
    /**
     * Kept by reference, not copied, so later changes by the caller show through.
     */
    private Map<String, String> extParams;

    public ByteString getAudioContent() {
        return audioContent;
    }

    public void setAudioContent(ByteString audioContent) {
        this.audioContent = audioContent;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTransLanguage() {
        return transLanguage;
    }

    public void setTransLanguage(String transLanguage) {
        this.transLanguage = transLanguage;
    }

    public String getHotWordId() {
        return hotWordId;
    }

    public void setHotWordId(String hotWordId) {
        this.hotWordId = hotWordId;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
