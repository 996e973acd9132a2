/*
 * Exposes two JS-callable Weex methods that do network work on IO coroutines inside one main
 * scope. startRequest posts the nested "params" object of a JSON string and hands a success or
 * error message to the JS callback. push looks up the publish channel from the instance context
 * and passes it with the type to ADForStoreManager. The scope is cancelled when the host activity
 * is destroyed.
 */
package com.iflytek.preeducation.component

import app.jaltero.framework.message.MessageCreater
import com.iflytek.predu.core.ext.launchSafe
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.ad.ADForStoreManager
import com.iflytek.preeducation.util.PublishChannel
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class HttpRequestModule : WXModule() {
    /**
     * Shared by both methods; once cancelled, later launches from this module do not run.
     */
    private val mScope = MainScope()

    internal val api = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)

    @JSMethod(uiThread = false)
    fun startRequest(path: String, params: String, jsCallback: JSCallback?): Job {
        return mScope.launchSafe(Dispatchers.IO + CoroutineName("WeexHttpScope")) {
            var map: Map<String, Any?>? = null
            try {
                // Only the inner "params" object is posted; malformed JSON or a missing key throws
                // and is reported as code 10002.
                val json = JSONObject(params).getJSONObject("params")
                map = MessageCreater.createInvokeMessage("10001", "调用成功",
                    api.post(path, json.toString()).execute().body()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                map = MessageCreater.createInvokeMessage("10002", e.message, null)
            }
            // Runs after either branch, so the callback gets exactly one message; a null callback
            // skips it.
            jsCallback?.invoke(map)
        }
    }

    @JSMethod(uiThread = false)
    fun push(type: String) {
        // The handler prints failures instead of letting them reach the scope's default handling.
        mScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            throwable.print()
        }) {
            val manager = ADForStoreManager()
            val channel = PublishChannel.getChannel(this@HttpRequestModule.mWXSDKInstance.context)
            manager.push(channel, type)
        }
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        // Cancels in-flight requests and pushes so they stop once the activity is gone.
        mScope.cancel()
    }
}
