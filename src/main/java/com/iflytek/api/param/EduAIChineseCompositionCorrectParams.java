package com.iflytek.api.param;

import java.util.Map;

/**
 * 中文作文批改参数
 */
public class EduAIChineseCompositionCorrectParams {
    private String compressedFormat;
    private String type;
    private String imgBase64;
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

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
