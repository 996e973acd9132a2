/*
 * Adds retCode and accessToken to the base code, desc and traceId; both new fields have getters
 * but no setters.
 */
package com.iflytek.mode.response.auth;

import com.iflytek.mode.response.BaseResponse;

/**
 * 获取token响应: retCode "000000" carries the access token.
 */
public class AuthResponse extends BaseResponse {
    private String retCode;
    private String accessToken;

    public String getRetCode() {
        return retCode;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
