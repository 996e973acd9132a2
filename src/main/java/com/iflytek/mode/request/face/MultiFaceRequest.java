/*
 * Face part of a combined verification: the database, the image as an address or base64, a score,
 * a topN count and two flags. It carries no base of its own.
 */
package com.iflytek.mode.request.face;

/**
 * 人脸部分 of a face and voice verification.
 */
public class MultiFaceRequest {
    private String dbName;
    private String imageUrl;
    private String imageBase64;
    /**
     * Float default 0.
     */
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setEnableLive(boolean enableLive) {
        this.enableLive = enableLive;
    }

    public void setEnableQA(boolean enableQA) {
        this.enableQA = enableQA;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }
}
