/*
 * Wraps the transferred text in one String field, which is null until setContent runs.
 */
package com.iflytek.api.transfer;

/**
 * 转写结果 of AITransferService.
 */
public class TransferResult {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
