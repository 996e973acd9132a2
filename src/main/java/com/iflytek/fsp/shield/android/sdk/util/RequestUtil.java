/*
 * Turns an ApiRequest into an OkHttp Request tagged with the caller's tag, copying its headers and
 * method and, for methods that allow one, its body.
 */
package com.iflytek.fsp.shield.android.sdk.util;

import com.iflytek.fsp.shield.android.sdk.enums.Method;
import com.iflytek.fsp.shield.android.sdk.http.ApiRequest;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A gateway request as an OkHttp request.
 */
public class RequestUtil {

    public static Request parseToOkRequest(ApiRequest apiRequest, Object tag) {
        Request.Builder builder = new Request.Builder().url(apiRequest.getUrl()).tag(tag);
        for (Map.Entry<String, String> header : apiRequest.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        // OkHttp rejects a body on GET and HEAD, so those get null; every other method gets a
        // body, an empty one when none was set, because POST, PUT and PATCH must have one.
        if (apiRequest.getMethod() != Method.GET && apiRequest.getMethod() != Method.HEAD) {
            byte[] bytes = apiRequest.getBody() == null ? new byte[0] : apiRequest.getBody();
            String type = apiRequest.getContentType();
            // A null content type leaves the body without a media type.
            body = RequestBody.create(bytes, type == null ? null : MediaType.parse(type));
        }
        return builder.method(apiRequest.getMethod().name(), body).build();
    }
}
