/*
 * Supplies device details to the Cocos side: a saved device id, read from a private preference
 * file named by a string resource, and the status bar height in pixels, read from the platform's
 * dimension resource.
 */
package com.iflytek.preeducation.cocos

import android.content.Context
import com.liulishuo.okdownload.OkDownloadProvider
import org.cocos2dx.lib.Cocos2dxHelper

/**
 * 设备相关
 */
object CocoDeviceModule {

    /**
     * 获取当前did
     */
    @JvmStatic
    fun getDeviceId(): String? {
        val activity = Cocos2dxHelper.getActivity()
        val spFileName = activity.getString(R.string.file_path_pre_name)
        val sp = activity.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
        // Returns an empty string when no id has been saved.
        return sp.getString("did", "")
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val context = OkDownloadProvider.context
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height","dimen","android")
        return resources.getDimensionPixelSize(resourceId)
    }
}
