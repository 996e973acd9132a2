/*
 * Exposes the key-value store to script code. Each setter writes straight through MMKVUtil, and
 * each getter reads the key and returns the value through the callback as ModuleHelp's success
 * message.
 */
package com.iflytek.preeducation.component

import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class MMKVModule : WXModule() {
    val TAG = "MMKVModule"

    @JSMethod
    fun getValueOfString(key: String, callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, MMKVUtil.getValueOfString(key))
    }

    @JSMethod
    fun setValueOfString(key: String, value: String) {
        // Setters take no callback, so script cannot learn whether the write succeeded.
        MMKVUtil.setValueOfString(key, value)
    }

    @JSMethod
    fun getValueOfInt(key: String, callBack: JSCallback) {
        // Non-string values are turned into text before sending, so script receives 42 as "42" and
        // must parse it itself; the boolean, long and float getters work the same way.
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, MMKVUtil.getValueOfInt(key).toString())
    }

    @JSMethod
    fun setValueOfInt(key: String, value: Int) {
        MMKVUtil.setValueOfInt(key, value)
    }

    @JSMethod
    fun getValueOfBoolean(key: String, callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, MMKVUtil.getValueOfBoolean(key).toString())
    }

    @JSMethod
    fun setValueOfBoolean(key: String, value: Boolean) {
        MMKVUtil.setValueOfBoolean(key, value)
    }

    @JSMethod
    fun getValueOfLong(key: String, callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, MMKVUtil.getValueOfLong(key).toString())
    }

    @JSMethod
    fun setValueOfLong(key: String, value: Long) {
        MMKVUtil.setValueOfLong(key, value)
    }

    @JSMethod
    fun getValueOfFloat(key: String, callBack: JSCallback) {
        ModuleHelp.MODULE_HELP.sendSuccessContent(callBack, MMKVUtil.getValueOfFloat(key).toString())
    }

    @JSMethod
    fun setValueOfFloat(key: String, value: Float) {
        MMKVUtil.setValueOfFloat(key, value)
    }


}
