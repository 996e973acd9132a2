/*
 * Posts a request for MallCombo entries and always returns an ApiResponse instead of throwing. The
 * parameter becomes a JSONObject, is appended into a fresh request object, and is posted to an
 * env-prefixed URL. The body is then read with Gson; a shape mismatch falls back to the code and
 * message fields, and any other failure becomes code -1.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun fetchMallComboList(param: Any, apiUrl: String): ApiResponse<List<MallCombo>> {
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
        // With env "dev", "/dev/list" is sent unchanged, while "/list" is sent as "dev/list".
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
                val typeToken = object : TypeToken<ApiResponse<List<MallCombo>>>() {}.type
                Gson().fromJson<ApiResponse<List<MallCombo>>>(responseBody, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached when the body is JSON but does not fit the list type; a body lacking
                // code or message throws again and lands in the outer catch.
                val jsonObject = JSONObject(responseBody)
                val code = jsonObject.getString("code").toInt()
                val message = jsonObject.getString("message")
                ApiResponse<List<MallCombo>>(code, message, null)
            }
        } ?: throw NullPointerException("$apiUrl->body = null")
    } catch (e: Exception) {
        // Catches everything above, including the null-body exception, so callers only need to
        // inspect code, which is -1 here.
        ApiResponse<List<MallCombo>>(
            -1,
            e.message ?: "网络请求异常",
            null
        )
    }
}
