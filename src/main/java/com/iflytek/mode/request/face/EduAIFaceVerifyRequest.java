/*
 * Face comparison body: an image string or address, the database to compare against, extra
 * parameters, a float score, a topN count and two flags. Unset values are null, 0 or false.
 */
package com.iflytek.mode.request.face;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 人脸比对请求
 */
public class EduAIFaceVerifyRequest extends BaseRequest {
    private String image;
    private String imageUrl;
    private String dbName;
    private Map<String, String> extParams;
    /**
     * Stays 0.0 unless it is set.
     */
    private float score;
    private int topN;
    private boolean enableQA;
    private boolean enableLive;

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
