/*
 * Holds one Base64 image string and an open ext map, each set through its setter; this request has
 * no image address field.
 */
package com.iflytek.mode.request.teaching;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 瑕疵检测请求
 */
public class EduAIPhotoRejectRequest extends BaseRequest {
    private String imageBase64;
    private Map<String, Object> ext;

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
