package com.iflytek.mp3recorder;

/**
 * pcm 转 mp3 回调: the first mp3ByteSize bytes of mp3Buffer are the encoded audio.
 */
public interface IChangePcmToMp3Callback {
    void onSuccess(byte[] mp3Buffer, int mp3ByteSize);

    void onFail();
}
