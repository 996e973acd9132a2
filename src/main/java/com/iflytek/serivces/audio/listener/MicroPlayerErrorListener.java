/*
 * Tells the caller of one loadPlay how playback ended: with an AiError or by completing.
 */
package com.iflytek.serivces.audio.listener;

import com.iflytek.api.callback.exception.AiError;

/**
 * 播放结果监听 of MicroPlayer.loadPlay.
 */
public interface MicroPlayerErrorListener {
    void onError(AiError e);

    void onPlayComplete();
}
