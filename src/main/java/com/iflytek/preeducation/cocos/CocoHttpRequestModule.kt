/*
 * Passes a game's network request to the gateway client and sends the outcome back to the game
 * under the caller's callbackId. startRequest hands url and requestBody to commonGetWay on a
 * lazily built gateway instance. The callback wraps each outcome with
 * MessageCreater.createInvokeMessage and forwards it through CocoMsgBridge.sendMsgToCoco. Success
 * sends "10001" with the body; failed responses and exceptions send "10002" with the response
 * bytes or the exception message.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.message.MessageCreater
import com.iflytek.fsp.shield.android.sdk.http.ApiCallback
import com.iflytek.fsp.shield.android.sdk.http.ApiProgress
import com.iflytek.fsp.shield.android.sdk.http.ApiResponse
import eeui.android.iflytekHyapp.module.http.WeexGatewayApp
import org.cocos2dx.lib.Cocos2dxHelper
import org.json.JSONException

/**
 * 游戏通过该接口桥接到客户端发起网络请求
 *  [requestBody]是 url 对应的参数，请求结果通过 callbackId 回传给游戏
 */
object CocoHttpRequestModule {

    @JvmStatic
    @Throws(JSONException::class)
    fun startRequest(callbackId: String, url: String, requestBody: String) {
        // The gateway is created on the first request, so a Cocos activity must exist by then.
        instance.commonGetWay(url, requestBody, object : ApiCallback<String?> {
            override fun onSuccess(response: ApiResponse?, body: String?) {
                handleResponse(
                    MessageCreater.createInvokeMessage(
                        "10001",
                        "调用成功",
                        body
                    )
                )
            }

            override fun onDownloadProgress(progress: ApiProgress?) {}
            override fun onFailed(response: ApiResponse?) {
                // A failed response without a body becomes an empty byte array, so the game gets
                // an empty string, not null.
                var body = response?.body ?: byteArrayOf()
                handleResponse(
                    MessageCreater.createInvokeMessage(
                        "10002",
                        "调用异常",
                        String(body)
                    )
                )
            }

            override fun onException(e: Exception?) {
                handleResponse(
                    MessageCreater.createInvokeMessage(
                        "10002",
                        "调用异常",
                        e?.message
                    )
                )
            }

            override fun onHttpDone() {}

            // Every outcome goes to the callbackId captured by startRequest, so the game can pair
            // each reply with its request.
            private fun handleResponse(message: Any?) {
                CocoMsgBridge.sendMsgToCoco(callbackId, message)
            }
        })
    }

    /**
     * The SYNCHRONIZED lazy builds the gateway once, even under concurrent requests, and keeps the
     * activity that was current at that time.
     */
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WeexGatewayApp.getInstance(Cocos2dxHelper.getActivity())
    }
}
