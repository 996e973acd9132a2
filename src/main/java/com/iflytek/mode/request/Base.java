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

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public String getDf() {
        return df;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAiInfo(String aiInfo) {
        this.aiInfo = aiInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
