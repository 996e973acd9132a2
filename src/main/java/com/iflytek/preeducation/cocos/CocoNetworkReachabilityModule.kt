/*
 * Answers a Cocos network-status query with a code wrapped by MessageCreater.createNormalJson.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.message.MessageCreater

import eeui.android.iflytekHyapp.module.utils.NetWorkUtils

import org.cocos2dx.lib.Cocos2dxHelper

object CocoNetworkReachabilityModule {

    /**
     * 获取app当前的联网状态
     */
    @JvmStatic
    fun getNetworkStatus(): String {
        return MessageCreater.createNormalJson(
            when (NetWorkUtils.getAPNType(Cocos2dxHelper.getActivity())) {
                // Type 0 yields "3" and 1 yields "1"; 3 falls in 2..4 and yields "2"; any other
                // type yields "4".
                0 -> 3
                1 -> 1
                in 2..4 -> 2
                else -> 4
            }.toString()
        )
    }
}
