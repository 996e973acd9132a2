/*
 * Token check body: the app id, an encrypted token and a flag for including the expiry time. The
 * flag stays false unless it is set.
 */
package com.iflytek.mode.request.auth;

/**
 * token 检测请求
 */
public class AuthValidRequest {
    private String appId;
    private String encryptedToken;
    private boolean needExpiredTime;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNeedExpiredTime(boolean needExpiredTime) {
        this.needExpiredTime = needExpiredTime;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }
}
