package com.iflytek.mode.request.pigai;

import com.iflytek.mode.request.BaseRequest;
import java.util.Map;

/**
 * 中文作文批改请求
 */
public class EduAIChineseCorrectRequest extends BaseRequest {
    private String compressedFormat;
    private String type;
    private String image;
    private Map<String, String> extParams;

    public void setCompressedFormat(String compressedFormat) {
        this.compressedFormat = compressedFormat;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
