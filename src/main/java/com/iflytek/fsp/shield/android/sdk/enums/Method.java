package com.iflytek.fsp.shield.android.sdk.enums;

/**
 * The HTTP methods that a gateway request may use.
 */
public enum Method {
    GET, POST, PUT, DELETE, PATCH, HEAD
}
