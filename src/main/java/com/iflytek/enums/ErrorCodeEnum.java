package com.iflytek.enums;

/**
 * 平台错误码. getCode is what the platform answers, getMsg the text the SDK reports for it.
 */
public enum ErrorCodeEnum {
    SUCCESS("000000", "成功"),
    REQUEST_PARAMETER_MISSING("000001", "请求参数缺失"),
    SIGN_ERROR("000002", "签名校验失败"),
    APP_ID_INVALID("000003", "appId 无效"),
    TOKEN_INVALID("000004", "token 无效"),
    TIMESTAMP_ERROR("000006", "设备时间与服务器时间不一致"),
    TOKEN_EXPIRED("700001", "token 过期"),
    UNKNOWN_ERROR("999999", "未知错误");

    private final String code;
    private final String msg;

    ErrorCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
