/*
 * Receives a player's duration, its position and state changes, and then the end of playback.
 */
package com.iflytek.serivces.audio.listener;

/**
 * 播放进度监听 of MicroPlayer.
 */
public interface PlaybackInfoListener {
    void onDurationChanged(int duration);

    void onPositionChanged(int position);

    void onStateChanged(int state);

    void onPlaybackCompleted();
}
