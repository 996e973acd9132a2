/*
 * Reads out a database name and a feature id; both stay null in a new instance.
 */
package com.iflytek.api.param;

/**
 * 声纹删除参数
 */
public class EduAIVoiceDeleteParams {
    private String dbName;
    private String featureId;

    public String getDbName() {
        return dbName;
    }

    public String getFeatureId() {
        return featureId;
    }
}
