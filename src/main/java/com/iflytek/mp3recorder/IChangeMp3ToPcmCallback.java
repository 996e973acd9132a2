package com.iflytek.mp3recorder;

/**
 * mp3 转 pcm 回调. formatOver: the mp3 is not the 16 kHz mono audio that evaluation takes.
 */
public interface IChangeMp3ToPcmCallback {
    void onSuccess(byte[] pcm);

    void onFail();

    void formatOver();
}
