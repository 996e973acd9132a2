/*
 * Requests the popup strategy by posting JSON params and returns an ApiResponse of VolcEngine;
 * network, parsing and empty-body failures all yield code -1 with the exception message.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

/**
 *@Description:获取火山引擎弹窗策略
 */
suspend fun volcenginePopupStrategyFetch(param: Any?, path: String): com.iflytek.predu.core.net.ApiResponse<VolcEngine> {
    return try {
        val jsonParams = if (param is String) param else HttpApiManager.toJSON(param)
        // The params are parsed into a JSONObject and appended into a fresh one before sending;
        // invalid JSON throws and ends as code -1.
        val jsonParamsObject = JSONObject(jsonParams)
        val buildData = JSONObject().apply {
            append(jsonParamsObject)
        }
        val url =
            if (path.startsWith("/" + HttpApiManager.mConfig.env)) path else HttpApiManager.mConfig.env + path
        val res = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, buildData.toString()).execute()
        val responseBody = res.body()
        val apiResponse: com.iflytek.predu.core.net.ApiResponse<VolcEngine>? = if (responseBody != null) {
            try {
                com.google.gson.Gson().fromJson(responseBody, object : com.google.gson.reflect.TypeToken<com.iflytek.predu.core.net.ApiResponse<VolcEngine>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject(responseBody).run {
                    // getString("code").toInt() needs a numeric code string; otherwise this
                    // fallback throws as well.
                    com.iflytek.predu.core.net.ApiResponse(getString("code").toInt(), getString("message"), null)
                }
            }
        } else {
            null
        }
        apiResponse ?: throw NullPointerException("$path->body = null")
    } catch (e: Exception) {
        // The default message is used only when the exception carries none.
        com.iflytek.predu.core.net.ApiResponse(-1, e.message ?: "网络请求异常", null)
    }
}
