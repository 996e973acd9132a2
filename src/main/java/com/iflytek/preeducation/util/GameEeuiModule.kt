/*
 * Lets game code open a native page by URL through the current Cocos activity; when there is no
 * activity, nothing happens.
 */
package com.iflytek.preeducation.util

import android.app.Activity
import com.iflytek.preeducation.ext.routeNative
import org.cocos2dx.lib.Cocos2dxHelper

/**
 * 供游戏端调用，打开原生页面
 */
object GameEeuiModule {

    @JvmStatic
    fun openNativePage(url: String) {
        val activityContext: Activity? = Cocos2dxHelper.getActivity()
        if (activityContext != null)
            activityContext.routeNative(url)
    }
}
