/*
 * Reads out the face half of a face and voiceprint check: a database name, an image as URL or
 * base64, a score, topN and two flags.
 */
package com.iflytek.api.param;

/**
 * 人脸与声纹认证的人脸参数
 */
public class EduAIMultiFaceRequest {
    private String dbName;
    private String imageUrl;
    private String imageBase64;
    /**
     * Never assigned here, so a new instance reads 0.0.
     */
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public float getScore() {
        return score;
    }

    public int getTopN() {
        return topN;
    }

    public String getDbName() {
        return dbName;
    }

    public boolean isEnableLive() {
        return enableLive;
    }

    public boolean isEnableQA() {
        return enableQA;
    }
}
