/*
 * Exposes JavaScript-callable methods to Weex pages. Messages go on to the Cocos bridge,
 * force-offline settings go to ChildManager before child mode is checked, and logout clears
 * ChildManager's workers.
 */
package com.iflytek.preeducation.wx

import android.app.Application
import android.content.Context

import app.jaltero.framework.ui.eeui_2

import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.logic.ChildManager
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule

class WXChannelModule : WXModule() {

    @JSMethod
    fun callCocos(msg: String) {
        CocoMsgBridge.msgFromWeex(msg)
    }

    @JSMethod
    fun onForceOfflineChanged(mode: Boolean, offlineTime: String, onlineTime: String, settingTime: String): Application? {
        // When no Application is available, nothing is updated and null is returned.
        return eeui_2.getApplication()?.also {
            // settingTime is in milliseconds; fall back to now if it can't be parsed
            val curTime = try {
                // Converts to seconds, e.g. "5000" gives 5.
                settingTime.toLong() / 1000
            } catch (e: Exception) {
                System.currentTimeMillis() / 1000
            }
            val context: Context = it
            ChildManager.updateSetting(context, mode, onlineTime, offlineTime, curTime)
            // Runs after updateSetting, so the check follows the settings just passed in.
            ChildManager.checkAndStartChildMode(context);
        };
    }

    @JSMethod
    fun logOut() {
        val ctx = mWXSDKInstance.context
        ChildManager.cleanWorkers(ctx);
    }
}
