/*
 * Reads out an image id and extra parameters for face deletion; nothing here assigns them, so both
 * start null.
 */
package com.iflytek.api.param;

import java.util.Map;

/**
 * 人脸删除参数
 */
public class EduAIFaceDeleteParams {
    private String imageId;
    private Map<String, String> extParams;

    public String getImageId() {
        return imageId;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }
}
