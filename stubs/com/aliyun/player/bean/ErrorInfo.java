// Stands in for an error event of Aliyun's video player SDK, which no registry serves: its message.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() { return msg; }
}
