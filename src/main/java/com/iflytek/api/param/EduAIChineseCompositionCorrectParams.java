/*
 * Reads out the image, type, compression format and extra params of a Chinese composition
 * correction; the class never assigns its fields, so a new instance holds null in each.
 */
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

    public String getType() {
        return type;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public String getCompressedFormat() {
        return compressedFormat;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }
}
