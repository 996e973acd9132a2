/*
 * Holds an image as a Base64 string and as an address, plus an open ext map, each set through a
 * setter. DetectLineRequest carries the same three fields.
 */
package com.iflytek.mode.request.teaching;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 拍照学情内容检测请求
 */
public class EduAIPageDetectRequest extends BaseRequest {
    private String imageBase64;
    private String imageUrl;
    private Map<String, Object> ext;

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
