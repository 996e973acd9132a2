/*
 * Names what to delete by two strings, the database name and the feature id, each set through a
 * setter.
 */
package com.iflytek.mode.request.voice;

import com.iflytek.mode.request.BaseRequest;

/**
 * 声纹删除请求
 */
public class EduAIVoiceDeleteRequest extends BaseRequest {
    private String dbName;
    private String featureId;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }
}
