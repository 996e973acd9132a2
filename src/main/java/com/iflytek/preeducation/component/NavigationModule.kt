/*
 * Lets script code go to the home screen by starting CocosTestActivity from the instance context,
 * and does nothing when that context is null.
 */
package com.iflytek.preeducation.component

import android.content.Intent
import com.iflytek.preeducation.cocos.CocosTestActivity
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule

class NavigationModule : WXModule() {
    val TAG = "NavigationModule"

    @JSMethod
    fun goHome(){
        mWXSDKInstance.context?.let{
            val intent = Intent(it, CocosTestActivity::class.java)
            it.startActivity(intent)
        }
    }
}
