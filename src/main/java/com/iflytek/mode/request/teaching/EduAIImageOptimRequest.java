package com.iflytek.mode.request.teaching;

import com.iflytek.mode.request.BaseRequest;

/**
 * 图片质量优化请求: mode holds the modes joined by commas.
 */
public class EduAIImageOptimRequest extends BaseRequest {
    private String imageBase64;
    private String mode;

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
