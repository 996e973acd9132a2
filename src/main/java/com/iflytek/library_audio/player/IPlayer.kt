package com.iflytek.library_audio.player

/**
 * ExoplayerProxy plays a count below 1 once. State is not returned by these calls; it arrives
 * through IPlayerStateListener.
 */
interface IPlayer {
    /**
     * 播放音频
     * @param url String 音频播放链接
     * @param count Int 播放次数
     * @param repeat Boolean 是否重复，true 每次播放结束后会重新播放，false 仅会播放 count 次
     */
    fun playWithUrl(url: String, count: Int, repeat: Boolean)

    /**
     * 添加监听
     */
    fun addListener()

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 开始播放，用于暂停后恢复，恢复后会从暂停的位置开始播放
     */
    fun resume()

    /**
     * 释放资源，此方法调用后，此对象将无法再进行播放，停止后需要重新创建
     */
    fun release()
}
