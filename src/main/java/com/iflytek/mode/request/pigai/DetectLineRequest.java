package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 行检测请求
 */
public class DetectLineRequest extends BaseRequest {
    private String imageUrl;
    private String imageBase64;
    private Map<String, Object> ext;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
