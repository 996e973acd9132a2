/*
 * Handles the choice on the quit dialog: reports a click or cancel event, may open a mini program,
 * then finishes the activity in every case.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.preeducation.ext.isTargetChannel
import com.iflytek.wechat.MiniProgramUtils

class Show7VipDialogHandler(
    private val info: PopInfo,
    private val fragment: MallFragment
) :
    (Boolean) -> Unit {
    override fun invoke(isBuy: Boolean) {
        if (isBuy) {
            // Only a free pop opens the mini program, and the JLZT channel gets the weekcard2
            // page.
            if (info.popType == "free") {
                ByteDance.upEvent("click_quit_banner")
                val path = if (fragment.isTargetChannel("JLZT")) {
                    "pages/appopera/weekcard2"
                } else {
                    "pages/appopera/weekcard"
                }
                MiniProgramUtils().jumpToMiniProgram(fragment.requireContext(), path)
            }
        } else {
            ByteDance.upEvent("cancel_quit_banner")
        }
        fragment.requireActivity().finish()
    }
}
