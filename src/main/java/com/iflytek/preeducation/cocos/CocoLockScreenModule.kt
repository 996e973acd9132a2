package com.iflytek.preeducation.cocos

/**
 * Game进入锁屏状态的时候做的处理
 */
object CocoLockScreenModule {
    /**
     * 进入游戏的时候调用，目前不做处理
     */
    @JvmStatic
    fun setLinked() {
    }
}
