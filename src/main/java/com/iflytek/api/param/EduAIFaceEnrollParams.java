/*
 * Reads out an image as text and as a URL, a database name, extra params, props and a live flag
 * for face enrollment.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 人脸注册参数
 */
public class EduAIFaceEnrollParams {
    private String image;
    private String imageUrl;
    private String dbName;
    private Map<String, String> extParams;
    private Map<String, String> props;
    /**
     * Has no setter, so a new instance holds false here and null in every other field.
     */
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

    public Map<String, String> getProps() {
        return props;
    }

    public boolean isEnableLive() {
        return enableLive;
    }
}
