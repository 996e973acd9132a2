package com.iflytek.mode.response;

/**
 * code, desc and traceId that every AI service answers with; code "000000" is success.
 */
public class BaseResponse {
    private String code;
    private String desc;
    private String traceId;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
