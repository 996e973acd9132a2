package com.iflytek.serivces.audio.listener;

/**
 * 播放器操作: what a player of the SDK offers.
 */
public interface PlayerAdapterListener {
    void loadPlay(String resource, MicroPlayerErrorListener playerListener);

    void release();

    boolean isPlaying();

    void reset();

    void pause();

    void medisaPreparedCompled();

    void seekTo(int position);
}
