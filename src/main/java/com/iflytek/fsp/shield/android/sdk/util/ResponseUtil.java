package com.iflytek.fsp.shield.android.sdk.util;

import com.iflytek.fsp.shield.android.sdk.http.ApiResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * An OkHttp response as a gateway response.
 */
public class ResponseUtil {

    /** Reads the body from the response. */
    public static ApiResponse parseToApiResponse(Response response) throws IOException {
        return parseToApiResponse(response, response.body() == null ? null : response.body().bytes());
    }

    /** With the body already read. */
    public static ApiResponse parseToApiResponse(Response response, byte[] body) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        return new ApiResponse(response.code(), response.message(), headers, body);
    }
}
