/*
 * Request body for an after-class topic call: a base64 image, a type string and a free-form ext
 * map, plus the common base from BaseRequest.
 */
package com.iflytek.mode.request.afterclass;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 课后题目请求
 */
public class EduAIAfterClassTopicRequest extends BaseRequest {
    private String imageBase64;
    private String type;
    /**
     * Values may be of any type. The map is stored as given, not copied.
     */
    private Map<String, Object> ext;

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
