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
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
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
