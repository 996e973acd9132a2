/*
 * Adapts VersionUpdateModule results for Cocos by wrapping each request's callback id in a
 * JSCallback that forwards data through CocoMsgBridge.sendMsgToCoco. One module instance is
 * created on first use and shared by both methods.
 */
package com.iflytek.preeducation.cocos

import com.taobao.weex.bridge.JSCallback

import eeui.android.iflytekHyapp.module.update.VersionUpdateModule

import kotlin.LazyThreadSafetyMode

object CocoVersionUpdateModule {
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VersionUpdateModule() }

    @JvmStatic
    fun checkVersionUpdate(cocosCallbackId: String, url: String, params: String, type: String) {
        // Both invoke and invokeAndKeepAlive forward, so each callback the module fires sends
        // another message; null data sends nothing.
        instance.checkVersionUpdate(url, params, object : JSCallback {
            override fun invoke(data: Any?) {
                CocoMsgBridge.sendMsgToCoco(cocosCallbackId, data)
            }

            override fun invokeAndKeepAlive(data: Any?) {
                CocoMsgBridge.sendMsgToCoco(cocosCallbackId, data)
            }
        }, type)
    }

    /**
     * 检测当前app是否有可用的升级版本
     *
     * @param callbackId 回调id
     */
    @JvmStatic
    fun checkUpdate(callbackId: String, url: String, type: String) {
        // checkUpdate takes the callback first, unlike checkVersionUpdate.
        instance.checkUpdate(object : JSCallback {
            override fun invoke(data: Any?) {
                CocoMsgBridge.sendMsgToCoco(callbackId, data)
            }

            override fun invokeAndKeepAlive(data: Any?) {
                CocoMsgBridge.sendMsgToCoco(callbackId, data)
            }
        }, url, type)
    }
}
