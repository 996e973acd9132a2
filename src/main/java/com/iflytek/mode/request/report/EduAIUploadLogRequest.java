package com.iflytek.mode.request.report;

/**
 * logcat日志上报
 */
public class EduAIUploadLogRequest {
    private String appId;
    private String log;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
