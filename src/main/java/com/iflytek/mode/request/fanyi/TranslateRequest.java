/*
 * Translation body: the content to translate and a type string, plus the common base.
 */
package com.iflytek.mode.request.fanyi;

import com.iflytek.mode.request.BaseRequest;

/**
 * 翻译请求
 */
public class TranslateRequest extends BaseRequest {
    private String content;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
