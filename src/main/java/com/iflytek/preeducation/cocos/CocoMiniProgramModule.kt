/*
 * Opens a WeChat mini program page from the game after the user confirms in LaunchAppDialog, which
 * is shown on the UI thread.
 */
package com.iflytek.preeducation.cocos

import com.iflytek.library_common.dialog.LaunchAppDialog
import com.iflytek.wechat.MiniProgramUtils
import org.cocos2dx.lib.Cocos2dxHelper.getActivity

/**
 * 从游戏跳转微信小程序
 *
 */
object CocoMiniProgramModule {
    @JvmStatic
    fun openMiniProgramPage(path: String) {
        // Throws when there is no activity. The activity is read again inside each callback, so
        // the one current at that moment is used.
        getActivity()!!.runOnUiThread {
            LaunchAppDialog.launch(
                getActivity()!!.fragmentManager,
                "确认打开\"微信\"吗?"
            ) { result ->
                if (result) {
                    MiniProgramUtils().jumpToMiniProgram(getActivity(), path)
                }
            }
        }
    }
}
