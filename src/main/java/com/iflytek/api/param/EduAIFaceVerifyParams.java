/*
 * Reads out an image as text or URL, a database name, extra params, a score, topN and two flags
 * for face comparison.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 人脸比对参数
 */
public class EduAIFaceVerifyParams {
    private String image;
    private String imageUrl;
    private String dbName;
    private Map<String, String> extParams;
    /**
     * Getters only: a new instance returns 0.0 for score, 0 for topN, false for both flags and
     * null elsewhere.
     */
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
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
