/*
 * Carries an image both as the image string and as imageUrl, plus type, language, dpi and an open
 * ext map. Each value is set through its own setter without checks, so an unset dpi stays 0 and
 * unset references stay null.
 */
package com.iflytek.mode.request.ocr;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 多场景识别请求
 */
public class EduAIOcrRequest extends BaseRequest {
    private String image;
    private String type;
    private String language;
    private String imageUrl;
    private int dpi;
    private Map<String, Object> ext;

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
