/*
 * Requests the YhCombo object for a combo by posting the parameter as JSON to a path prefixed with
 * the configured env. The reply is decoded into an ApiResponse of a single YhCombo. When decoding
 * fails, only code and message are kept, and any other error produces code -1 with the exception
 * message or a default text.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun fetchMallComboYhPrice(param: Any, apiUrl: String): ApiResponse<YhCombo> {
    return try {
        val jsonString = if (param is String) {
            param
        } else {
            HttpApiManager.toJSON(param)
        }
        val apiParam = JSONObject(jsonString)
        val postBody: (JSONObject) -> Unit = { httpPost: JSONObject ->
            httpPost.append(apiParam)
        }
        val jsonParams = JSONObject().apply(postBody)
        val fullUrl = if (apiUrl.startsWith("/${HttpApiManager.mConfig.env}")) {
            apiUrl
        } else {
            HttpApiManager.mConfig.env + apiUrl
        }
        val api = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
        val call = api.post(fullUrl, jsonParams.toString())
        val response = call.execute()
        response.body()?.let { responseBody ->
            try {
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // builds a YhCombo for data rather than a generic map.
                val typeToken = object : TypeToken<ApiResponse<YhCombo>>() {}.type
                Gson().fromJson<ApiResponse<YhCombo>>(responseBody, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                val jsonObject = JSONObject(responseBody)
                // getString also accepts a numeric value, so "code": 401 becomes "401" and then
                // 401; a non-numeric code makes toInt throw into the outer catch.
                val code = jsonObject.getString("code").toInt()
                val message = jsonObject.getString("message")
                ApiResponse<YhCombo>(code, message, null)
            }
        } ?: throw NullPointerException("$apiUrl->body = null")
    } catch (e: Exception) {
        // Falls back to a default message when the exception has none.
        ApiResponse<YhCombo>(
            -1,
            e.message ?: "网络请求异常",
            null
        )
    }
}
