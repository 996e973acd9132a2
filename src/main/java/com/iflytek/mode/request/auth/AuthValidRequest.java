package com.iflytek.mode.request.auth;

/**
 * token 检测请求
 */
public class AuthValidRequest {
    private String appId;
    private String encryptedToken;
    private boolean needExpiredTime;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public boolean isNeedExpiredTime() {
        return needExpiredTime;
    }

    public void setNeedExpiredTime(boolean needExpiredTime) {
        this.needExpiredTime = needExpiredTime;
    }
}
