/*
 * Holds an image as a Base64 string and as an address, a list of preprocess names and an open ext
 * map, set through setters only. EduAIPhotoPreprocessParams carries the same fields with getters.
 */
package com.iflytek.mode.request.teaching;

import com.iflytek.mode.request.BaseRequest;
import java.util.List;
import java.util.Map;

/**
 * 拍照预处理请求
 */
public class EduAIPhotoPreprocessRequest extends BaseRequest {
    private String imageBase64;
    private String imageUrl;
    private List<String> preprocessList;
    private Map<String, Object> ext;

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPreprocessList(List<String> preprocessList) {
        this.preprocessList = preprocessList;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
