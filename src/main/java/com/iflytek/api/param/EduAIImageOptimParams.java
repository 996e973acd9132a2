/*
 * Holds a base64 image and an array of mode strings for image quality optimization.
 */
package com.iflytek.api.param;

/**
 * 图片质量优化参数
 */
public class EduAIImageOptimParams {
    private String imageBase64;
    private String[] mode;

    public String getImageBase64() {
        return imageBase64;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getMode() {
        return mode;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setMode(String[] mode) {
        this.mode = mode;
    }
}
