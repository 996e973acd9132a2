package com.iflytek.mode.request;

/**
 * 请求公共参数: the caller and its device, sent in every request and frame. createBase rebuilds it
 * from the saved auth base with a new request id and the stored access token.
 */
public class Base {
    private String appId;
    private String uid;
    private String df;
    private String version;
    private String timestamp;
    private String requestId;
    private String aiInfo;
    private String accessToken;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAiInfo() {
        return aiInfo;
    }

    public void setAiInfo(String aiInfo) {
        this.aiInfo = aiInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
