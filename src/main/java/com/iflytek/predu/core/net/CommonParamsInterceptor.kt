/*
 * OkHttp interceptor that lets the caller add parameters to every POST body: the body is parsed as
 * JSON, handed to paramsInjector to change in place, and sent again with the original or default
 * JSON media type.
 */
package com.iflytek.predu.core.net

import com.iflytek.predu.core.ext.jsonBody
import com.iflytek.predu.core.ext.mediaType
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

//Retrofit公共参数拦截器

typealias ParamsInjector = (params: JSONObject) -> Unit

class CommonParamsInterceptor(private val paramsInjector: ParamsInjector) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.method == "POST") {
            val contentType = request.mediaType()
            // A missing or non-JSON body becomes an empty object, so the rebuilt body holds only
            // the injected params.
            val data = request.jsonBody()
            //这里是插入参数的地方
            paramsInjector.invoke(data)
            val body = data.toString().toRequestBody(contentType)
            return chain.proceed(request.newBuilder().method(request.method, body).build())
        } else {
            chain.proceed(request)
        }
    }

    private fun extractContent(json: JSONObject, key: String): JSONObject {
        return if (json.has(key)) {
            extractContent(json.getJSONObject(key), key)
        } else {
            json
        }
    }
}
