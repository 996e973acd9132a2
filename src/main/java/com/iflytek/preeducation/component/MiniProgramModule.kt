/*
 * Opens a mini-program page from script code, creating a new MiniProgramUtils on each call, and
 * can pass an environment number through unchanged.
 */
package com.iflytek.preeducation.component

import com.iflytek.wechat.MiniProgramUtils
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule

class MiniProgramModule : WXModule() {
    val TAG = "MiniProgramModule"

    @JSMethod
    fun openMiniProgramPage(page: String) {
        // Any failure is swallowed, so script gets no signal.
        try {
            MiniProgramUtils().jumpToMiniProgram(mWXSDKInstance.context, page)
        } catch (e: Exception) {

        }
    }

    @JSMethod
    fun jumpToMiniProgramWithEnv(page: String, env: Int) {
        try {
            MiniProgramUtils().jumpToMiniProgramWithEnv(mWXSDKInstance.context, page, env)
        } catch (e: Exception) {

        }
    }

}
