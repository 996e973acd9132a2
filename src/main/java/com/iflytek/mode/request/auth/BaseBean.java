package com.iflytek.mode.request.auth;

/**
 * 鉴权公共参数: what the token request signs and what is saved as the init base.
 */
public class BaseBean {
    private String appId;
    private String uid;
    private String df;
    private String version;
    private String timestamp;

    public void setDf(String df) {
        this.df = df;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
