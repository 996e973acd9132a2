/*
 * Holds the same four values as ChineseCorrectRequest (compression format name, type, image and
 * the extParams map), but with getters only and no BaseRequest parent.
 */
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

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getCompressedFormat() {
        return compressedFormat;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }
}
