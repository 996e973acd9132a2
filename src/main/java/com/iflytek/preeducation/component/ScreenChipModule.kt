/*
 * Saves the screen on request through ScreenChipWebModule and reports the result to script as text
 * under "content" with code "10001".
 */
package com.iflytek.preeducation.component

import app.jaltero.framework.message.MessageCreater
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class ScreenChipModule : WXModule() {
    val TAG = "ScreenChipModule"

    @JSMethod
    fun saveScreen(callBack: JSCallback) {
        // The save runs synchronously before the callback is sent.
        var saved = ScreenChipWebModule.saveScreen()
        ModuleHelp.MODULE_HELP.sendCallback(callBack, MessageCreater.createInvokeMessage("10001","content",saved.toString()))
    }
}
