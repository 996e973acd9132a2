package com.iflytek.mode.request.teaching;

import java.util.List;

/**
 * 拍题批量OCR参数
 */
public class EduAIBatchOCRParams {
    private List<String> imageBase64List;

    public List<String> getImageBase64List() {
        return imageBase64List;
    }

    public void setImageBase64List(List<String> imageBase64List) {
        this.imageBase64List = imageBase64List;
    }
}
