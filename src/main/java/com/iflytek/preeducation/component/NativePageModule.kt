/*
 * Gives script code entry points to native screens. Most methods start an activity from the
 * instance context and do nothing when that context is null. openNativePage hands a URL to the
 * route extension, and openWeexPage registers a callback instead of opening anything.
 */
package com.iflytek.preeducation.component

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.jaltero.framework.message.MessageCreater
import com.iflytek.preeducation.ext.route
import com.iflytek.preeducation.ext.routeCallback
import com.iflytek.preeducation.pages.challenge.ChallengeActivity
import com.iflytek.preeducation.pages.mall.MallActivity
import com.iflytek.preeducation.pages.reading.ReadingMapActivity
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

class NativePageModule : WXModule() {

    @JSMethod
    fun openChallengePage() {
        // 跳转我的识字挑战页面
        mWXSDKInstance.context?.let{
            val intent = Intent(it, ChallengeActivity::class.java)
            it.startActivity(intent)
        }
    }

    /**
     * Stores a handler in the shared routeCallback, replacing any earlier one. Each later call
     * sends the given value to script with code "10001", and invokeAndKeepAlive lets the same
     * callback fire more than once.
     */
    @JSMethod
    fun openWeexPage(callback: JSCallback) {
        // 跳转 weex 页面
        routeCallback = {
            callback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001","调用成功com.iflytek.preeducation",it))
        }
    }

    @JSMethod
    fun openStoryHomePage() {
        // 绘本阅读首页
        mWXSDKInstance.context?.let{
            val intent = Intent(it, ReadingMapActivity::class.java)
            it.startActivity(intent)
        }
    }

    @JSMethod
    fun popStoryLinkPage() {
        openStoryHomePage()
    }

    @JSMethod
    fun openShopHomePage() {
        // 讯豆商城首页
        mWXSDKInstance.context?.let{
            // The context must be an AppCompatActivity; any other context type makes this cast
            // throw.
            val activity = it as AppCompatActivity
            val intent = Intent(activity, MallActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @JSMethod
    fun popShopHomePage() {
        openShopHomePage()
    }

    @JSMethod
    fun openNativePage(url: String) {
        mWXSDKInstance.context.route(url)
    }

    @JSMethod
    fun jumpToSettingPage() {
        mWXSDKInstance.context?.let {
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            it.startActivity(intent)
        }
    }
}
