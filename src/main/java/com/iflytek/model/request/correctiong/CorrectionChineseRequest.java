package com.iflytek.model.request.correctiong;

import java.util.Map;

/**
 * 中文作文批改参数
 */
public class CorrectionChineseRequest {
    private String compressedFormat;
    private String type;
    private String image;
    private Map<String, String> extParams;

    public String getCompressedFormat() {
        return compressedFormat;
    }

    public void setCompressedFormat(String compressedFormat) {
        this.compressedFormat = compressedFormat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
