/*
 * Holds one transfer response: its text, a type code, an end flag and a trace id, all set and read
 * without checks.
 */
package com.iflytek.api.grpc.transfer;

/**
 * 转写结果: text for the audio sent so far; type 1 marks a final sentence.
 */
public class EduAITransferBean {
    private String content;
    /**
     * An int defaulting to 0, so a bean whose type is never set does not count as a final
     * sentence.
     */
    private int type;
    private boolean last;
    private String traceId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
