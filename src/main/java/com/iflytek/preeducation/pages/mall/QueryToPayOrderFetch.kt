/*
 * Posts the params as JSON to a path prefixed with the environment and decodes a Boolean
 * ApiResponse; every failure, including a null body, is returned as code -1 rather than thrown.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

/**
 *@Description:用于获取是否有未支付订单
 */
suspend fun queryToPayOrderFetch(param: Any?, path: String): com.iflytek.predu.core.net.ApiResponse<Boolean> {
    return try {
        // Params that are not already a String are serialized by HttpApiManager.toJSON first.
        val jsonParams = if (param is String) param else HttpApiManager.toJSON(param)
        val jsonParamsObject = JSONObject(jsonParams)
        val buildData = JSONObject().apply {
            append(jsonParamsObject)
        }
        // A path that already starts with "/" plus env is kept as it is; otherwise env is
        // prepended, so env "x" with "/a" gives "x/a".
        val url =
            if (path.startsWith("/" + HttpApiManager.mConfig.env)) path else HttpApiManager.mConfig.env + path
        val res = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, buildData.toString()).execute()
        val responseBody = res.body()
        val apiResponse: com.iflytek.predu.core.net.ApiResponse<Boolean>? = if (responseBody != null) {
            try {
                com.google.gson.Gson().fromJson(responseBody, object : com.google.gson.reflect.TypeToken<com.iflytek.predu.core.net.ApiResponse<Boolean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // If Gson fails, only code and message are read and data is null; a missing or
                // non-numeric code throws into the outer catch.
                JSONObject(responseBody).run {
                    com.iflytek.predu.core.net.ApiResponse(getString("code").toInt(), getString("message"), null)
                }
            }
        } else {
            null
        }
        apiResponse ?: throw NullPointerException("$path->body = null")
    } catch (e: Exception) {
        com.iflytek.predu.core.net.ApiResponse(-1, e.message ?: "网络请求异常", null)
    }
}
