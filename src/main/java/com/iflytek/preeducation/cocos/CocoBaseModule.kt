/*
 * Static hooks called by the Cocos engine: they turn the keep-screen-on window flag on or off for
 * the engine's activity, and hide its splash once the engine reports that it has started.
 */
package com.iflytek.preeducation.cocos

import android.view.WindowManager
import org.cocos2dx.lib.Cocos2dxHelper

/**
 * 基础(杂记)
 */
object CocoBaseModule {

    /**
     * 屏幕常亮
     */
    @JvmStatic
    fun setScreenAlwaysLightEnable() {
        // Window flags are changed on the UI thread, so the change is posted there from whatever
        // thread the engine calls on.
        Cocos2dxHelper.getActivity().runOnUiThread {
            Cocos2dxHelper.getActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 屏幕常亮(禁用)
     */
    @JvmStatic
    fun setScreenAlwaysLightDisable() {
        Cocos2dxHelper.getActivity().runOnUiThread {
            Cocos2dxHelper.getActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    /**
     * cocoEngineInit完成后回调
     */
    @JvmStatic
    fun onCocoEngineInitUp() {
        val activity = Cocos2dxHelper.getActivity()
        if (activity != null && activity is CocosTestActivity) {
            activity.hideSplash()
        }
    }

}
