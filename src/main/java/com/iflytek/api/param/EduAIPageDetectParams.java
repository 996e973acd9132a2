/*
 * Holds a content detection request: an image as base64 or a URL plus an extra map, each stored
 * and returned by reference.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 内容检测参数
 */
public class EduAIPageDetectParams {
    private String imageBase64;
    private String imageUrl;
    /**
     * Null until setExt runs; its values may be of any type.
     */
    private Map<String, Object> ext;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
