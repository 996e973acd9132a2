/*
 * Holds an image both as an address and as a Base64 string, plus an open ext map. The setters
 * store what they are given without checking which image field is filled.
 */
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
