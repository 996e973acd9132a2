package com.iflytek.mode.request;

/**
 * Every HTTP request of the AI services carries the common base.
 */
public class BaseRequest {
    private Base base;

    public void setBase(Base base) {
        this.base = base;
    }
}
