/*
 * Holds an image string, a type and a dpi, each set through a setter without checks; a dpi that is
 * never set stays 0.
 */
package com.iflytek.mode.request.ocr;

import com.iflytek.mode.request.BaseRequest;

/**
 * 教育试卷识别请求
 */
public class OcrRequest extends BaseRequest {
    private String image;
    private String type;
    private int dpi;

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }
}
