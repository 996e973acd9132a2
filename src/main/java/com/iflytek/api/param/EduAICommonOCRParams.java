/*
 * Carries a base64 image and an image URL, plus a language and extra values, for general OCR;
 * setters store what they get without checks.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 通用OCR参数
 */
public class EduAICommonOCRParams {
    private String imageBase64;
    private String imageUrl;
    private String language;
    /**
     * Map values are Object, so any type may be stored; setExt keeps the caller's map, not a copy.
     */
    private Map<String, Object> ext;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLanguage() {
        return language;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
