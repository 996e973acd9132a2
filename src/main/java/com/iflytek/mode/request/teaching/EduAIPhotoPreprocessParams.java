/*
 * Holds the same four fields as EduAIPhotoPreprocessRequest: an image as Base64 and as an address,
 * a preprocessList and an ext map. Unlike that class, it has getters as well as setters and does
 * not extend BaseRequest, so its values can be read back out.
 */
package com.iflytek.mode.request.teaching;

import java.util.List;
import java.util.Map;

/**
 * 拍照预处理参数
 */
public class EduAIPhotoPreprocessParams {
    private String imageBase64;
    private String imageUrl;
    private List<String> preprocessList;
    private Map<String, Object> ext;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getPreprocessList() {
        return preprocessList;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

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
