// Stands in for an error event of Aliyun's video player SDK, which no registry serves: its message,
// its code (the stand-in player knows one) and no extra.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() { return msg; }

    public String getExtra() { return ""; }

    public ErrorCode getCode() { return ErrorCode.ERROR_UNKNOWN; }
}
