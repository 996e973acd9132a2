package com.iflytek.library_audio.player

/**
 * state is a PlayerState name such as "STATE_PLAYING". url is null if playback never started.
 */
interface IPlayerStateListener {

    /**
     * 多个音频播放的时候，可以区分出当前音频状态
     * @param state String 播放状态
     * @param url String 监听哪段音频播放状态
     */
    fun onStateChange(state: String, url: String?)
}
