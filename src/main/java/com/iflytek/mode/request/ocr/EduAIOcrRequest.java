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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
