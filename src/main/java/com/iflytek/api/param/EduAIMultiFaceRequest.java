package com.iflytek.api.param;

/**
 * 人脸与声纹认证的人脸参数
 */
public class EduAIMultiFaceRequest {
    private String dbName;
    private String imageUrl;
    private String imageBase64;
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getTopN() {
        return topN;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }

    public boolean isEnableQA() {
        return enableQA;
    }

    public void setEnableQA(boolean enableQA) {
        this.enableQA = enableQA;
    }

    public boolean isEnableLive() {
        return enableLive;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }
}
