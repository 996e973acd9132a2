/*
 * Posts a query for ThirdAccount records and returns them wrapped in an ApiResponse, never
 * propagating exceptions. The parameter is normalised to a JSONObject, appended into a new request
 * object, and sent to a path prefixed with the configured env. Gson decodes the body. A decoding
 * error keeps only code and message, and any other failure yields code -1.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.predu.core.ext.append
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun fetchMallThirdAccount(param: Any, apiUrl: String): ApiResponse<List<ThirdAccount>> {
    return try {
        // A String is taken as already-serialized JSON, and any other object is converted with
        // HttpApiManager.toJSON.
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
        // A path that already starts with "/" plus env is kept; any other path gets env glued on
        // with no separator added.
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
                val typeToken = object : TypeToken<ApiResponse<List<ThirdAccount>>>() {}.type
                Gson().fromJson<ApiResponse<List<ThirdAccount>>>(responseBody, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
                val jsonObject = JSONObject(responseBody)
                // For a body such as {"code":"500","message":"err","data":{}}, the data object
                // fails list decoding, and this branch returns code 500 with message "err" and
                // null data.
                val code = jsonObject.getString("code").toInt()
                val message = jsonObject.getString("message")
                ApiResponse<List<ThirdAccount>>(code, message, null)
            }
        } ?: throw NullPointerException("$apiUrl->body = null")
    } catch (e: Exception) {
        ApiResponse<List<ThirdAccount>>(
            -1,
            e.message ?: "网络请求异常",
            null
        )
    }
}
