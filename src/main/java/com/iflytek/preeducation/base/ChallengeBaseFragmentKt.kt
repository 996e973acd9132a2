/*
 * Opens a Weex page from any Context through eeui_2's openPage, passing the page JSON and a
 * callback that prints whatever data comes back.
 */
@file:JvmName("ChallengeBaseFragmentKt")

package com.iflytek.preeducation.base

import android.content.Context
import app.jaltero.framework.ui.eeui_2
import com.iflytek.predu.core.ext.print
import com.taobao.weex.bridge.JSCallback

fun Context.openWeexPage(page: String) {
    eeui_2().openPage(this, page, object : JSCallback {
        override fun invoke(data: Any?) {
            data.print()
        }

        override fun invokeAndKeepAlive(data: Any?) {
            data.print()
        }
    })
}
