package com.iflytek.preeducation.pages.study.learn

import com.aliyun.player.AliPlayer

// Shared playback state; 3 means playing, 4 means paused
private var stateValue: Int = -1
/**
 * One file-level variable backs this, so every AliPlayer instance shares the same state.
 */
internal val AliPlayer.curState: Int
    get() = stateValue

internal fun AliPlayer.setCurState(value: Int){
    stateValue = value
}

internal val AliPlayer.isPlaying: Boolean
    get() = curState == 3

internal val AliPlayer.isPaused: Boolean
    get() = curState == 4
