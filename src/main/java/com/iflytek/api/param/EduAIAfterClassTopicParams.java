/*
 * Holds a base64 image, a type and extra values for the after-class topic request, each stored by
 * reference without checks.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 课后题目参数
 */
public class EduAIAfterClassTopicParams {
    private String imageBase64;
    private String type;
    private Map<String, Object> ext;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the caller's own map, so later changes to it show through here.
     */
    public Map<String, Object> getExt() {
        return ext;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setType(String type) {
        this.type = type;
    }
}
