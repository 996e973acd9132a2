/*
 * Paper and essay recognition body: an image as base64 or as an address, a language string and a
 * free-form ext map, plus the common base.
 */
package com.iflytek.mode.request.ocr;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 试卷、作文识别请求
 */
public class EduAICommonOCRRequest extends BaseRequest {
    private String imageBase64;
    private String imageUrl;
    private String language;
    /**
     * Values of any type. The map is stored by reference.
     */
    private Map<String, Object> ext;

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
