/*
 * Runs a GeeTest captcha on the current activity for Weex JavaScript and reports the outcome
 * through the caller's callback. Each startGeeTest call destroys any previous client, builds a new
 * one from the shared config, and starts verification. onActivityDestroy releases the client when
 * the host activity goes away.
 */
package com.iflytek.preeducation.component

import android.util.Log
import app.jaltero.framework.message.MessageCreater
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import com.iflytek.library_base.BaseApplication
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class GeeTestPreModule : WXModule() {
    val TAG = "GeetestPreModule"
    /**
     * At most one live client per module: replaced on each start and nulled on activity destroy.
     */
    private var gtCaptcha4Client: GTCaptcha4Client? = null
    /**
     * Built on first use, then reused by every client this module creates.
     */
    private val gtCaptcha4Config: GTCaptcha4Config by lazy {
        GTCaptcha4Config
            .Builder()
            .setDebug(false)
            .setLanguage("zh")
            .setTimeOut(10000)
            .setParams(mapOf(Pair("hideSuccess", true)))
            .setCanceledOnTouchOutside(true)
            .build()
    }
    lateinit var mJsCallBack: JSCallback


    @JSMethod
    fun startGeeTest(captchaID: String, jsCallback: JSCallback) {
        mJsCallBack = jsCallback
        gtCaptcha4Client?.destroy()
        gtCaptcha4Client = GTCaptcha4Client
            .getClient(BaseApplication.mActivity).init(captchaID, gtCaptcha4Config)
            .addOnSuccessListener { status, response ->
                Log.d(TAG, "initGeeTest:status = $status   ,  response = $response")
                if (status) {//用户通过验证
                    Log.d(TAG, "startGeeTest: response = $response")
                    // invokeAndKeepAlive keeps the callback usable after this reply, so later
                    // results can still reach the same script callback.
                    jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", response))
                } else {
                    Log.d(TAG, "initGeeTest: 用户答案验证错误")
                    jsCallback.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10002", "调用失败",
                            "用户答案验证错误"
                        )
                    )
                }
            }
            .addOnFailureListener {
                Log.e(TAG, "initGeeTest: 失败 $it")
                // Client failures reuse the code sent for a rejected answer, so the script sees a
                // single failure code for both cases.
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用失败", it))
            }.verifyWithCaptcha()
    }

    override fun onActivityDestroy() {
        gtCaptcha4Client?.destroy()
        // Nulling after destroy keeps a later startGeeTest from destroying this client a second
        // time.
        gtCaptcha4Client = null
        super.onActivityDestroy()
    }

}
