/*
 * Pairs an app id with a log text; unlike most requests here, it does not extend BaseRequest.
 */
package com.iflytek.mode.request.report;

/**
 * logcat日志上报
 */
public class EduAIUploadLogRequest {
    private String appId;
    private String log;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
