/*
 * Fetches a list of MallCombo entries by posting the given parameter to an env-prefixed path and
 * decoding the reply into an ApiResponse. The parameter is normalised to a JSONObject and appended
 * into a new request object before sending. Every error is folded into the returned response, with
 * code -1 for transport or format failures.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun fetchMallComboLyList(param: Any, apiUrl: String): ApiResponse<List<MallCombo>> {
    return try {
        val jsonString = if (param is String) {
            param
        } else {
            HttpApiManager.toJSON(param)
        }
        // A string holding a JSON array or plain text throws here and ends up as code -1.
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
        // The call runs directly inside this suspend function without switching dispatcher, so it
        // executes on whatever thread the caller's coroutine uses.
        val response = call.execute()
        // A null body is turned into a NullPointerException naming apiUrl, which the outer catch
        // returns as code -1 carrying that text.
        response.body()?.let { responseBody ->
            try {
                val typeToken = object : TypeToken<ApiResponse<List<MallCombo>>>() {}.type
                Gson().fromJson<ApiResponse<List<MallCombo>>>(responseBody, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                val jsonObject = JSONObject(responseBody)
                val code = jsonObject.getString("code").toInt()
                val message = jsonObject.getString("message")
                ApiResponse<List<MallCombo>>(code, message, null)
            }
        } ?: throw NullPointerException("$apiUrl->body = null")
    } catch (e: Exception) {
        ApiResponse<List<MallCombo>>(
            -1,
            e.message ?: "网络请求异常",
            null
        )
    }
}
