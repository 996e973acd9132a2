/*
 * Holds an OCR request: an image as base64 or a URL, a type, a language, expected answers and a
 * dpi, each stored and returned without checks.
 */
package com.iflytek.api.param;

/**
 * OCR识别参数
 */
public class EduAIOCRParams {
    private String imgBase64;
    private String type;
    private String language;
    private String imageUrl;
    /**
     * The setter keeps the caller's array, so later edits to it show up in getAnswers.
     */
    private String[] answers;
    /**
     * An int that stays 0 until setDpi runs.
     */
    private int dpi;

    public String getImgBase64() {
        return imgBase64;
    }

    public String getType() {
        return type;
    }

    public String getLanguage() {
        return language;
    }

    public String[] getAnswers() {
        return answers;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDpi() {
        return dpi;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
