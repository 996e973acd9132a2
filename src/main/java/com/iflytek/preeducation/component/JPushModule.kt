/*
 * Bridges Weex JavaScript to JPushManager for one-click login. checkVerifyEnable asks JPushManager
 * whether that login is supported and replies with the boolean as text, and finishLoginAuthPage
 * closes the auth page. Each reply goes through response, which sends code 10001 and keeps the JS
 * callback alive. LoginRepo posts a one-click token to the login endpoint and returns the raw
 * response body.
 */
package com.iflytek.preeducation.component

import app.jaltero.framework.message.MessageCreater

import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.sdk.JPushManager
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.json.JSONObject

class JPushModule : WXModule() {
    private val myScope = MainScope()

    @JSMethod
    fun checkVerifyEnable(callback: JSCallback) {
        // JS receives the string "true" or "false" as the data of a 10001 message.
        JPushManager.supportJPushLogin(mWXSDKInstance.context) { enable ->
            response(callback, enable.toString())
        }
    }

    @JSMethod
    fun loginByJPush(callback: JSCallback? = null) {
        callback?.let {
            // A reply is sent only when a callback is given; a call without one does nothing.
            response(callback, "{\"code\":\"88\"}")
        }
    }

    @JSMethod
    fun finishLoginAuthPage() {
        JPushManager.finishLoginAuthPage()
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        myScope.cancel()
    }

    class LoginRepo : BaseRepository() {

        /**
         * Returns the raw response body. It returns "" when the request throws or when the body is
         * null, so callers cannot tell a failure from an empty reply.
         */
        suspend fun oneClickLogin (jToken: String, source: String): String {

            //项目环境
            val url = HttpApiManager.mConfig.env + "/children/Login/oneClickLogin"

            val oneClickToken = jToken

            val jsonObject = JSONObject()
            with(jsonObject) {
                put("oneClickToken", oneClickToken)
                put("type", "one_click")
                put("appCode", "qiuqiu")
                put("clientType", "android")
                put("source", source)
                put("auto", true)
            }

            // 请求失败时返回空字符串
            return try {
                HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
                    .post(url, jsonObject.toString())
                    .execute()
                    .body() ?: ""
            } catch (e: Exception) {
                ""
            }

        }
    }

    private fun response(callback: JSCallback, content: String) {
        val result =
            MessageCreater.createInvokeMessage("10001", "调用成功com.iflytek.preeducation", content)
        // Keeping the callback alive lets JS receive further invocations on the same callback
        // instead of a single one.
        callback.invokeAndKeepAlive(result)
        result.print()
    }
    
}
