/*
 * Reads an OkHttp request body back as text or JSON and picks its media type, falling back to
 * empty or default values on any failure.
 */
package com.iflytek.predu.core.ext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import kotlin.text.Charsets

fun Request.stringBody(): String {
    return try {
        val buffer = Buffer()
        // A request without a body leaves the buffer empty, which gives an empty string.
        body?.writeTo(buffer)
        buffer.flush()
        val bodyString = buffer.readString(Charsets.UTF_8)
        buffer.close()
        bodyString
    } catch (e: Exception) {
        ""
    }
}


fun Request.jsonBody(): JSONObject {
    return try {
        JSONObject(this.stringBody())
    } catch (e: Exception) {
        JSONObject()
    }
}

fun Request.mediaType(type: String = "application/json;charset=UTF-8"): MediaType {
    return try {
        "${headers["Content-Type"] ?: type}".toMediaType()
    } catch (e: Exception) {
        type.toMediaType()
    }
}
