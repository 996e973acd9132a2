/*
 * Holds a base64 image and an extra map for flaw detection; setters keep the given references and
 * getters return them unchanged.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 瑕疵检测参数
 */
public class EduAIPhotoRejectParams {
    private String imageBase64;
    private Map<String, Object> ext;

    public String getImageBase64() {
        return imageBase64;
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
}
