package com.iflytek.mp3recorder;

/**
 * pcm 转 wav 回调: the path of the wav file.
 */
public interface IChangePcm2WavCallback {
    void onSuccess(String wavPath);

    void onFail(Exception e);
}
