/*
 * Lists the states reported to IPlayerStateListener; listeners receive each constant's name
 * string, so renaming a constant changes what they see.
 */
package com.iflytek.library_audio.player

enum class PlayerState {
    /**
     * 播放器初始状态，无可用资源
     */
    STATE_IDLE,

    /**
     * 播放器加载中
     */
    STATE_BUFFERING,

    /**
     * 播放器准备就绪，可播放
     */
    STATE_READY,

    /**
     * 播放器资源播放结束
     */
    STATE_ENDED,

    /**
     * 播放器当前正在播放
     */
    STATE_PLAYING,

    /**
     * 播放器暂停中
     */
    STATE_PAUSE,

    /**
     * 播放器发生异常
     */
    STATE_ERROR
}
