/*
 * Exposes update checking and the device-brand check to two kinds of caller. Weex scripts use the
 * @JSMethod instance methods, which answer through a JSCallback as strings. Static callers use the
 * companion's @JvmStatic methods, which either return values directly or reply to Cocos by
 * callback id. The remaining static methods pass channel lookup and analytics calls through to
 * other helpers.
 */
package com.iflytek.component

import com.iflytek.hmscore.HwUpdate
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.info.DeviceInfo
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.iflytek.preeducation.util.PublishChannel
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class HwUpdataModule : WXModule() {

    private val TAG = HwUpdataModule::class.java.simpleName

    //更新
    @JSMethod
    fun checkUpdate(show: Boolean, jsCallback: JSCallback) {
        // The update result arrives in a lambda and is converted with toString, so the script
        // always receives text.
        HwUpdate.checkUpdate(show) {
            ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, it.toString())
        }
    }

    @JSMethod
    fun isHuaWei(jsCallback: JSCallback) {
        // Sends the text "true" or "false"; it is true when either brand check holds.
        ModuleHelp.MODULE_HELP.sendSuccessContent(jsCallback, (DeviceInfo.deviceInfo.isHuaWei() || DeviceInfo.deviceInfo.isHonor()).toString())
    }

    companion object {
        @JvmStatic
        fun checkUpdate(callbackId: String, show: Boolean) {
            HwUpdate.checkUpdate(show) {
                // The raw result is sent, not a string, and callbackId routes the reply to the
                // matching Cocos request.
                CocoMsgBridge.sendMsgToCoco(callbackId, it)
            }
        }

        @JvmStatic
        fun isHuaWei(): Boolean {
            return DeviceInfo.deviceInfo.isHuaWei() || DeviceInfo.deviceInfo.isHonor()
        }

        @JvmStatic
        fun getCid(): String {
            return ""
        }

        @JvmStatic
        fun getAppChannel(): String {
            return PublishChannel.getChannel(BaseApplication.appContext)
        }

        @JvmStatic
        fun upEventWithParams(event: String, json: String) {
            ByteDance.upEventWithParams(event, json)
        }

        @JvmStatic
        fun setUserUniqueID(userId: String?) {
            ByteDance.setUserUniqueID(userId)
        }

        @JvmStatic
        fun profileSet(json: String) {
            ByteDance.profileSet(json)
        }

    }
}
