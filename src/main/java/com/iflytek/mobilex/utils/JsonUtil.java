/*
 * One shared, thread-safe Gson instance turns objects into JSON and JSON back into objects of the
 * given class.
 */
package com.iflytek.mobilex.utils;

import com.google.gson.Gson;

/**
 * JSON 工具 (Gson).
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
