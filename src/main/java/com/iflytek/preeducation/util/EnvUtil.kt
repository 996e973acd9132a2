/*
 * Picks the environment name, prod, test or dev, from a build config field read by reflection and
 * a stored local setting.
 */
package com.iflytek.preeducation.util

import com.iflytek.library_base.BaseApplication
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

fun env():String{
    val value = Class.forName("com.iflytek.preeducation.BuildConfig").getField("gateway_network_request_switch").get(null) as String
    // A product build returns prod and ignores the local setting.
    if(value == "product") return "prod"
    val testSetting = WeexSharePreferenHelper(BaseApplication.appContext).getSharedPreference("is_test_setting","-1")
    // 本地测试设置优先于构建配置
    if(testSetting != "-1") return if(testSetting == "test")"test" else "dev"
    return if(value == "test")"test" else "dev"
}
