/*
 * Posts the child order params as JSON and decodes the reply into an ApiResponse carrying a
 * PurchaseResponse, turning any error into code -1 instead of throwing.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

/**
 *@Description:提交子会员订单，获取 purchaseToken
 */
suspend fun submitChildOrderForLyAppFetch(param: Any?, path: String): com.iflytek.predu.core.net.ApiResponse<PurchaseResponse> {
    return try {
        val jsonParams = if (param is String) param else HttpApiManager.toJSON(param)
        val jsonParamsObject = JSONObject(jsonParams)
        val buildData = JSONObject().apply {
            append(jsonParamsObject)
        }
        // The env prefix is skipped only when path already begins with "/" followed by env.
        val url =
            if (path.startsWith("/" + HttpApiManager.mConfig.env)) path else HttpApiManager.mConfig.env + path
        val res = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, buildData.toString()).execute()
        val responseBody = res.body()
        val apiResponse: com.iflytek.predu.core.net.ApiResponse<PurchaseResponse>? = if (responseBody != null) {
            try {
                // The anonymous TypeToken keeps the generic PurchaseResponse type, so Gson can
                // build the nested data object.
                com.google.gson.Gson().fromJson(responseBody, object : com.google.gson.reflect.TypeToken<com.iflytek.predu.core.net.ApiResponse<PurchaseResponse>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject(responseBody).run {
                    // This fallback keeps the server's code and message with null data, so callers
                    // must check data before reading purchaseToken.
                    com.iflytek.predu.core.net.ApiResponse(getString("code").toInt(), getString("message"), null)
                }
            }
        } else {
            null
        }
        // A null body becomes an exception whose message names the path, and that message ends up
        // in the -1 response.
        apiResponse ?: throw NullPointerException("$path->body = null")
    } catch (e: Exception) {
        com.iflytek.predu.core.net.ApiResponse(-1, e.message ?: "网络请求异常", null)
    }
}
