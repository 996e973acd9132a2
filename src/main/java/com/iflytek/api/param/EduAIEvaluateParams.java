/*
 * Collects everything an evaluation needs: the text or its id, the language and topic type, the
 * audio format and encryption, where the recording is saved, the record length, the silence
 * timeouts and the pacing of offline sending. Fields start at usable defaults, and every setter
 * stores its value as given, with no range or format checks, so callers must pass values the
 * evaluation accepts.
 */
package com.iflytek.api.param;

import com.iflytek.api.base.EduAIAudioConfig;
import com.iflytek.api.base.EduAIEvaluateConstant;

import java.util.Map;

/**
 * 评测参数 of EduAIEvaluateManager.initEvaluate. Either paper (the text read) or paperId is needed.
 */
public class EduAIEvaluateParams {
    private String paper;
    private String paperId;
    /**
     * Defaults to "cn"; setLanguage replaces it with any string, null included.
     */
    private String language = "cn";
    /**
     * Starts as the read-syllable constant of EduAIEvaluateConstant.EduAITopicType; any String can
     * replace it.
     */
    private String topicType = EduAIEvaluateConstant.EduAITopicType.TOPIC_TYPE_READ_SYLLABLE;
    //音频格式 pcm 或 speex
    private String format = "pcm";
    /**
     * Both flags default to false, and each has an is-form and a get-form getter that return the
     * same field.
     */
    private boolean encrypt;
    private boolean psc;
    private Map<String, String> engineParam;
    //录音保存文件夹与文件名
    private String folder;
    private String fileName;
    /**
     * Starts at 0; like mode and the two silence timeouts, it has no non-zero default.
     */
    private long maxRecordMillisecond;
    //评测模式, EduAIEvaluateManager.EVALUATE_MODE_ASYNC records only
    private int mode;
    //前端、后端静音超时
    private int frontTimeout;
    private int backTimeout;
    private boolean vadEnable;
    //音频结束后等待结果的时间
    private int streamTimeout = 60 * 1000;
    //离线评测每次发送的字节数与间隔
    private int localTransmission = EduAIAudioConfig.AUDIO_LOCAL_TRANSMISSION;
    /**
     * Defaults to 40; together with localTransmission it sets how fast a file is fed, so halving
     * it to 20 doubles the sending rate.
     */
    private long localDelayTime = 40;

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Stores any string; nothing here limits it to pcm or speex.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    //Kotlin's name of the property
    public boolean getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isPsc() {
        return psc;
    }

    public boolean getPsc() {
        return psc;
    }

    public void setPsc(boolean psc) {
        this.psc = psc;
    }

    public Map<String, String> getEngineParam() {
        return engineParam;
    }

    /**
     * Keeps the caller's map itself, so later edits to that map reach this object.
     */
    public void setEngineParam(Map<String, String> engineParam) {
        this.engineParam = engineParam;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getMaxRecordMillisecond() {
        return maxRecordMillisecond;
    }

    public void setMaxRecordMillisecond(long maxRecordMillisecond) {
        this.maxRecordMillisecond = maxRecordMillisecond;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFrontTimeout() {
        return frontTimeout;
    }

    public void setFrontTimeout(int frontTimeout) {
        this.frontTimeout = frontTimeout;
    }

    public int getBackTimeout() {
        return backTimeout;
    }

    public void setBackTimeout(int backTimeout) {
        this.backTimeout = backTimeout;
    }

    public boolean isVadEnable() {
        return vadEnable;
    }

    public void setVadEnable(boolean vadEnable) {
        this.vadEnable = vadEnable;
    }

    public int getStreamTimeout() {
        return streamTimeout;
    }

    /**
     * Replaces the 60 * 1000 default, which is 60000; no lower bound is enforced, so 0 or a
     * negative value is stored as well.
     */
    public void setStreamTimeout(int streamTimeout) {
        this.streamTimeout = streamTimeout;
    }

    public int getLocalTransmission() {
        return localTransmission;
    }

    public void setLocalTransmission(int localTransmission) {
        this.localTransmission = localTransmission;
    }

    public long getLocalDelayTime() {
        return localDelayTime;
    }

    public void setLocalDelayTime(long localDelayTime) {
        this.localDelayTime = localDelayTime;
    }
}
