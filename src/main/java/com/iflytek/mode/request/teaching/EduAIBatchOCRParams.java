/*
 * Holds a list of Base64 image strings in its single field, imageBase64List.
 */
package com.iflytek.mode.request.teaching;

import java.util.List;

/**
 * 拍题批量OCR参数
 */
public class EduAIBatchOCRParams {
    private List<String> imageBase64List;
}
