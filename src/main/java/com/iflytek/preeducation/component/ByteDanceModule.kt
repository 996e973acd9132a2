/*
 * Exposes analytics calls to Weex JavaScript. Each JS method passes its arguments unchanged to the
 * ByteDance helper, and no validation happens here. The one exception reads an A/B test value from
 * AppLog, logs it, and returns it to the script.
 */
package com.iflytek.preeducation.component

import com.bytedance.applog.AppLog
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule
import org.json.JSONObject

class ByteDanceModule : WXModule() {

    @JSMethod
    fun setUserUniqueID(userUniqueID: String?) {
        ByteDance.setUserUniqueID(userUniqueID)
    }

    @JSMethod
    fun profileSet(jsonString: String) {
        ByteDance.profileSet(jsonString)
    }

    @JSMethod
    fun profileSetOnce(jsonString: String) {
        ByteDance.profileSetOnce(jsonString)
    }

    @JSMethod
    fun upEvent(eventName: String) {
        ByteDance.upEvent(eventName)

    }

    @JSMethod
    fun upEventWithParams(eventName: String, jsonString: String) {
        ByteDance.upEventWithParams(eventName, jsonString)
    }

    @JSMethod
    fun ABTestConfigValueForKey(key: String, jsCallback: JSCallback?) {
        val value = AppLog.getAbConfig(key, "")
        "AB Test:$key = $value".print()
        // JSONObject.quote escapes the value so the reply stays valid JSON; a value of a"b is sent
        // as {"content":"a\"b"}.
        jsCallback?.invoke("{\"content\":${JSONObject.quote(value)}}")
    }

}
