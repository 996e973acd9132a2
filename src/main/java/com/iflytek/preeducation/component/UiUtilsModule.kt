/*
 * Answers small queries from a Weex page about where it runs, the app type and the publish
 * channel, and opens a store rating dialog. Each query replies through ModuleHelp with code 10001
 * and the answer as the content string. showRatingDialog sends no reply and opens the dialog only
 * when the context is an AppCompatActivity.
 */
package com.iflytek.preeducation.component

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.jaltero.framework.activity.HomeActivity
import app.jaltero.framework.message.MessageCreater
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.iflytek.preeducation.pages.dialog.StoreRatingDialog
import com.iflytek.preeducation.util.PublishChannel
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

/*
   填写UI工具类相关接口
*/
class UiUtilsModule : WXModule() {

    val TAG = "UiUtilsModule"

    /**
     * 是否在首页
     */
    @JSMethod
    fun isHomePage(jsCallback: JSCallback) {
        // "true" only when the hosting context is a HomeActivity; any other activity, or a null
        // instance, gives "false".
        if (mWXSDKInstance?.context is HomeActivity) {
            ModuleHelp.MODULE_HELP.sendCallback(
                jsCallback, MessageCreater
                    .createInvokeMessage(
                        "10001",
                        "content",
                        "true"
                    )
            )
        } else {
            ModuleHelp.MODULE_HELP.sendCallback(
                jsCallback, MessageCreater
                    .createInvokeMessage(
                        "10001",
                        "content",
                        "false"
                    )
            )
        }
    }

    /**
     * 获取应用类型
     */
    @JSMethod
    fun getAppType(jsCallback: JSCallback) {
        // The result is the same on every call: lowercasing and then removing kind leaves "sz".
        val appType = "kindsz".lowercase().replace("kind", "")
        Log.d(TAG, "getAppType: 应用类型 ：$appType")
        ModuleHelp.MODULE_HELP.sendCallback(
            jsCallback, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "content",
                    appType
                )
        )
    }

    /**
     * 获取当前应用渠道
     */
    @JSMethod
    fun getAppChannel(jsCallback: JSCallback) {
        // The channel is read from PublishChannel for this context and sent unchanged.
        val channel = PublishChannel.getChannel(mWXSDKInstance.context)
        Log.d(TAG, "getAppChannel: 当前应用渠道 ：$channel")
        ModuleHelp.MODULE_HELP.sendCallback(
            jsCallback, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "content",
                    channel
                )
        )
    }

    /**
     *  调起评分弹窗
     */
    @JSMethod
    fun showRatingDialog() {
        (mWXSDKInstance.context as? AppCompatActivity)?.also { activity ->
            StoreRatingDialog.launch(activity.resources, activity.supportFragmentManager)
        }
    }
}
