/*
 * Posts the caller's parameters as a JSON body and decodes the reply into an ApiResponse carrying
 * a MallCouponBean. The body is assembled by the matching Append class and decoded through the
 * matching ResponseType token. Network, parsing and null-body failures all end in the outer catch
 * as code -1.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.Gson
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import org.json.JSONObject

suspend fun getCouponActivityStatusFetchData(param: Any?, path: String): ApiResponse<MallCouponBean> {
  return try {
    // 处理入参（兼容入参类型为String和对象的情况）
    val jsonParams = JSONObject(if (param is String) param else HttpApiManager.toJSON(param))
    // 合并入参
    val httpPost = JSONObject().apply(GetCouponActivityStatusAppend(jsonParams))

    // 网络IO
    // 兼容含有env的和不含有env的path
    val url = if (path.startsWith("/${HttpApiManager.mConfig.env}")) path else "${HttpApiManager.mConfig.env}$path"
    val realPost = httpPost.toString()
    val output = HttpApiManager.create(HttpApiManager.SimpleApi::class.java).post(url, realPost).execute().body()
    // 优先使用Gson，解析失败时打印异常并回退读取code和message
    val response: ApiResponse<MallCouponBean>? = if (output == null) null else try {
      Gson().fromJson(output, GetCouponActivityStatusResponseType().type)
    } catch (e: Exception) {
      e.printStackTrace()
      JSONObject(output).let {
        // In this fallback read, code is taken as a string and converted, so a missing key or a
        // non-numeric code throws and also lands in the outer catch.
        ApiResponse(it.getString("code").toInt(), it.getString("message"), null)
      }
    }
    response ?: throw NullPointerException("$path->body = null")
  } catch (e: Exception) {
    ApiResponse(-1, e.message ?: "网络请求异常", null)
  }
}
