/*
 * Tells Cocos whether WeChat is installed, asking WechatManager with the current Cocos activity as
 * context.
 */
package com.iflytek.preeducation.cocos

import com.iflytek.sharesdk.wechat.WechatManager

import org.cocos2dx.lib.Cocos2dxHelper

object CocoThirdPartAppModule {


    /**
     * 判断微信是否安装
     */
    @JvmStatic
    fun isInstallWeixin(): Boolean {
        return WechatManager.getInstance(Cocos2dxHelper.getActivity()).isInstallWeixin
    }
}
