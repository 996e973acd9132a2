package com.iflytek.api.callback;

/**
 * 音频格式转换回调: the path of the converted file, or why it failed.
 */
public interface EduAIAudioFormatCallBack {
    void onAudioFormatSuccess(String path);

    void onAudioFormatError(Exception e);
}
