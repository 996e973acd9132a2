/*
 * Liveness check body: a video given as base64 or as an address, a list of action names, the
 * database, extra parameters and matching settings. Unset numbers read 0 and unset flags read
 * false.
 */
package com.iflytek.mode.request.face;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 活体检测请求
 */
public class EduAIFaceLiveVerifyRequest extends BaseRequest {
    private String videoBase64;
    private String videoUrl;
    private List<String> actions;
    private String dbName;
    private Map<String, String> extParams;
    /**
     * A float threshold that stays 0 unless it is set.
     */
    private float score;
    /**
     * An int count that stays 0 unless it is set.
     */
    private int topN;
    private boolean enableQA;
    /**
     * Both flags default to false.
     */
    private boolean enableLive;

    public void setVideoBase64(String videoBase64) {
        this.videoBase64 = videoBase64;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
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

    public void setEnableQA(boolean enableQA) {
        this.enableQA = enableQA;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }
}
