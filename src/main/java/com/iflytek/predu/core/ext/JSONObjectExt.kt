/*
 * These small org.json helpers let append merge another object's keys without overwriting existing
 * ones, and let getStringSafety return an empty string instead of throwing.
 */
package com.iflytek.predu.core.ext

import org.json.JSONObject

fun JSONObject.putIfAbsent(key: String, value: Any?) {
    if (!has(key)) {
        put(key, value)
    }
}

fun JSONObject.append(json: JSONObject): JSONObject {
    for (k in json.keys()) {
        putIfAbsent(k, json.get(k))
    }
    return this
}


fun JSONObject.getStringSafety(key: String): String {
    return try {
        this.getString(key)
    } catch (e: Exception) {
        ""
    }
}
