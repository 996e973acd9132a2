/*
 * Watches ON_STOP and ON_START and tells the Cocos side through CocoMsgBridge whether the app is
 * in the background; each foreground event also calls ADForStoreManager.clPush.
 */
package com.iflytek.preeducation.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ad.ADForStoreManager
import com.iflytek.preeducation.cocos.CocoMsgBridge

object AppLife:LifecycleObserver {
    /**
     * Sent with background true on stop and false on start.
     */
    data class AppLifeBean(val background:Boolean)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        "onAppBackground".print()
        CocoMsgBridge.sendMsgToCoco("",AppLifeBean(true))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForeground() {
        "onAppForeground".print()
        CocoMsgBridge.sendMsgToCoco("",AppLifeBean(false))
        ADForStoreManager.clPush()
    }

}
