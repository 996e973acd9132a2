/*
 * Holds a gateway response as ResponseUtil builds it from an OkHttp response; the status code and
 * headers are fixed, while the reason phrase and body can be replaced after construction.
 */
package com.iflytek.fsp.shield.android.sdk.http;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * A gateway response: status, headers and body.
 */
public class ApiResponse {
    private int statusCode;
    private String statusReasonPhrase;
    private Map<String, String> headers;
    private byte[] body;

    public ApiResponse(int statusCode, String statusReasonPhrase, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.statusReasonPhrase = statusReasonPhrase;
        this.headers = headers;
        this.body = body;
    }

    public void setStatusReasonPhrase(String statusReasonPhrase) {
        this.statusReasonPhrase = statusReasonPhrase;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /** The response as JSON text; the body, when there is one, as UTF-8 text. */
    @Override
    public String toString() {
        // The true argument makes fastjson keep keys in insertion order, so the text lists
        // statusCode, statusReasonPhrase, headers and body in that order.
        JSONObject json = new JSONObject(true);
        json.put("statusCode", statusCode);
        json.put("statusReasonPhrase", statusReasonPhrase);
        json.put("headers", headers);
        // A null body stays JSON null; bytes that are not valid UTF-8 decode with replacement
        // characters instead of throwing.
        json.put("body", body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8));
        return json.toJSONString();
    }
}
