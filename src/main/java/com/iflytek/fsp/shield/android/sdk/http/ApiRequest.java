/*
 * Holds one gateway request as RequestUtil reads it: the method, URL, body bytes and content type
 * are fixed at construction, and the header map starts empty and is filled through getHeaders.
 */
package com.iflytek.fsp.shield.android.sdk.http;

import com.iflytek.fsp.shield.android.sdk.enums.Method;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the gateway: its method, address, headers and body.
 */
public class ApiRequest {
    private final Method method;
    private final String url;
    /**
     * Mutable and insertion-ordered, so headers reach the OkHttp request in the order they were
     * added; getHeaders returns this map itself.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final byte[] body;
    private final String contentType;

    public ApiRequest(Method method, String url, byte[] body, String contentType) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }
}
