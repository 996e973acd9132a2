package com.iflytek.serivces.audio.listener;

import java.util.Map;

/**
 * 录音监听: the start, each buffer read with its length in ms and its volume, failures, and the
 * files written by type ("pcm", "wav", "mp3").
 */
public interface MicroRecordListener {
    void startRecord();

    void onRecordData(byte[] audioData, long timeStamp, int volume);

    void onError(Exception e);

    void recorderFinish(Map<String, String> outPaths);
}
