/*
 * Holds the settings and audio of one evaluation frame, which the service copies field by field
 * into each streaming request. The object is mutable and shared: stopEvaluationService overwrites
 * its audio with the end marker before the last frame. Defaults are language "cn", READ_SYLLABLE,
 * "pcm" and an empty engine map.
 */
package com.iflytek.serivces.grpc.evaluating;

import android.text.TextUtils;

import api_ise.ChineseEvaluation;

import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.Map;

public class EduAIEvaluationRequest {
    /**
     * Optional; when it is non-null, the service builds each frame with it included.
     */
    private ByteString paper;
    private boolean encrypt;
    /**
     * Must be set before a frame is sent, because it goes straight into the protobuf frame
     * builder.
     */
    private ByteString audioData;
    private boolean isPsc;
    private String language = "cn";
    private ChineseEvaluation.TopicType topicType = ChineseEvaluation.TopicType.READ_SYLLABLE;
    private String format = "pcm";
    /**
     * Passed whole to putAllEngineParam on every frame, so its entries repeat in each request.
     */
    private Map<String, String> engineParam = new HashMap<>();

    public ByteString getPaper() {
        return paper;
    }

    public void setPaper(ByteString paper) {
        this.paper = paper;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public ByteString getAudioData() {
        return audioData;
    }

    public void setAudioData(ByteString audioData) {
        this.audioData = audioData;
    }


    public boolean isPsc() {
        return isPsc;
    }

    public void setPsc(boolean psc) {
        isPsc = psc;
    }

    public ChineseEvaluation.TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(ChineseEvaluation.TopicType topicType) {
        this.topicType = topicType;
    }

    public Map<String, String> getEngineParam() {
        return engineParam;
    }

    public void setEngineParam(Map<String, String> engineParam) {
        this.engineParam = engineParam;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFormat() {
        // Falls back to "pcm" when the format is null or empty, and stores that fallback in the
        // field.
        if (TextUtils.isEmpty(format)) {
            format = "pcm";
        }
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return "{" +
                "paper=" + paper +
                ", encrypt=" + encrypt +
                ", audioData=" + audioData +
                ", isPsc=" + isPsc +
                ", language='" + language + '\'' +
                ", topicType=" + topicType +
                ", engineParam=" + engineParam +
                '}';
    }
}
