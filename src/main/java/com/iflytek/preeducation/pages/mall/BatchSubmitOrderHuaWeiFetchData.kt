/*
 * Sends one POST whose JSON body is built from the caller's parameters and turns the reply into an
 * ApiResponse. The parameters are parsed into a JSONObject, applied onto an empty body by the
 * matching Append class, posted, and then decoded with the matching ResponseType token. Every
 * failure returns code -1 with null data instead of throwing.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun batchSubmitOrderHuaWeiFetchData(param: Any?, path: String): ApiResponse<RestorePurchaseResponse> {
  return try {
    // 处理入参（兼容入参类型为String和对象的情况）
    val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
    // 合并入参
    val httpPost = JSONObject().apply(BatchSubmitOrderHuaWeiAppend(jsonParams))

    // 网络IO
    // 兼容含有env的和不含有env的path
    val url = if (path.startsWith("/${HttpApiManager.mConfig.env}")) path else "${HttpApiManager.mConfig.env}$path"
    val realPost = httpPost.toString()
    val output = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, realPost).execute().body()
    // 优先使用Gson，解析失败时打印异常并回退读取code和message
    val response: ApiResponse<RestorePurchaseResponse>? = if (output == null) null else try {
      Gson().fromJson(output, BatchSubmitOrderHuaWeiResponseType().type)
    } catch (e: Exception) {
      e.printStackTrace()
      JSONObject(output).let {
        ApiResponse(it.getString("code").toInt(), it.getString("message"), null)
      }
    }
    // A null body becomes an exception here, so the outer catch reports it as code -1 with the
    // path in its message.
    response ?: throw NullPointerException("$path->body = null")
  } catch (e: Exception) {
    ApiResponse(-1, e.message ?: "网络请求异常", null)
  }
}
