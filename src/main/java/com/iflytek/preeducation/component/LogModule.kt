/*
 * Forwards script log messages to the native print extension under the tag "weex", at error level
 * for e.
 */
package com.iflytek.preeducation.component

import android.util.Log
import com.iflytek.predu.core.ext.print
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule

class LogModule : WXModule() {

    @JSMethod
    fun i(msg: String) {
        msg.print("weex")
    }

    @JSMethod
    fun e(msg: String) {
        msg.print("weex", Log.ERROR)
    }


}
