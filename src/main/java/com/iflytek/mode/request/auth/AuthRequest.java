/*
 * Token request body, carrying only the auth base BaseBean rather than Base.
 */
package com.iflytek.mode.request.auth;

/**
 * 获取token请求
 */
public class AuthRequest {
    private BaseBean base;

    public void setBase(BaseBean base) {
        this.base = base;
    }
}
