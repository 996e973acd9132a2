/*
 * Reads out a video as base64 or URL, a list of actions, a database name, extra params, a score,
 * topN and two flags for live face checking.
 */
package com.iflytek.api.param;

import java.util.List;
import java.util.Map;

/**
 * 活体检测参数
 */
public class EduAIFaceLiveVerifyParams {
    private String videoBase64;
    private String videoUrl;
    private List<String> actions;
    private String dbName;
    private Map<String, String> extParams;
    /**
     * No field is assigned in this class, so in a new instance score is 0.0, topN is 0, the flags
     * are false and the rest are null.
     */
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public String getVideoBase64() {
        return videoBase64;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<String> getActions() {
        return actions;
    }

    public String getDbName() {
        return dbName;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public float getScore() {
        return score;
    }

    public int getTopN() {
        return topN;
    }

    public boolean isEnableQA() {
        return enableQA;
    }

    public boolean isEnableLive() {
        return enableLive;
    }
}
