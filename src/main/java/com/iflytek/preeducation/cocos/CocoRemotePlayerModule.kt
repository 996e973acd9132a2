/*
 * Lets Cocos stop remote audio through one lazily created, shared RemotePlayerModule.
 */
package com.iflytek.preeducation.cocos

import eeui.android.iflytekHyapp.module.remoteaudio.RemotePlayerModule

object CocoRemotePlayerModule {

    private val instance by lazy { RemotePlayerModule() }

    @JvmStatic
    fun stop() {
        instance.stop()
    }
}
