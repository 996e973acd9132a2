/*
 * Posts the caller's parameters as a JSON body and decodes the reply into an ApiResponse holding a
 * list of MallAsset. The body is assembled by the matching Append class, and the reply is parsed
 * through the matching ResponseType token. If Gson fails, code and message are read directly
 * instead.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun queryAssetsFetchData(param: Any?, path: String): ApiResponse<List<MallAsset>> {
  return try {
    // 处理入参（兼容入参类型为String和对象的情况）
    val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
    // 合并入参
    val httpPost = JSONObject().apply(QueryAssetsAppend(jsonParams))

    // 网络IO
    // 兼容含有env的和不含有env的path
    val url = if (path.startsWith("/${HttpApiManager.mConfig.env}")) path else "${HttpApiManager.mConfig.env}$path"
    val realPost = httpPost.toString()
    val output = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, realPost).execute().body()
    // 优先使用Gson，解析失败时打印异常并回退读取code和message
    val response: ApiResponse<List<MallAsset>>? = if (output == null) null else try {
      Gson().fromJson(output, QueryAssetsResponseType().type)
    } catch (e: Exception) {
      e.printStackTrace()
      JSONObject(output).let {
        ApiResponse(it.getString("code").toInt(), it.getString("message"), null)
      }
    }
    response ?: throw NullPointerException("$path->body = null")
  } catch (e: Exception) {
    // The caught exception's message, such as the null-body text naming the path, becomes the
    // reply message, and code -1 marks the failure.
    ApiResponse(-1, e.message ?: "网络请求异常", null)
  }
}
