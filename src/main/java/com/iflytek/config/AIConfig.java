/*
 * Holds process-wide static settings for audio recording: the save directory and file names, a log
 * tag, sample rates, PCM sample encodings from AudioFormat, the microphone audio source and a
 * double-click time. Only DOUBLE_CLICK is final, so any caller can reassign the other values at
 * runtime.
 */
package com.iflytek.config;

import android.media.AudioFormat;
import android.media.MediaRecorder.AudioSource;
import android.os.Environment;

/**
 * 配置文件
 */
public class AIConfig {
    //默认录音地址
    public static String DEFAULT_VOICE_SAVE_PATH;
    /**
     * The chained assignment gives DEFAULT_VOICE_SAVE_PATH and BASE_VOICE_SAVE_PATH the same
     * external-storage path during class initialization.
     */
    public static String BASE_VOICE_SAVE_PATH = DEFAULT_VOICE_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioRecordFile";
    //默认录音文件名
    public static String DEFAULT_VOICE_SAVE_NAME = "recorder";
    //基础录音文件名
    public static String BASE_VOICE_SAVE_NAME = "recorder";
    //log
    public static String TAG = "AI_Service";
    //采样率 8000
    public static int SIMPLE_RATE_8000 = 8000;
    //采样率 16000
    public static int SIMPLE_RATE_16000 = 16000;
    //采样率 24000
    public static int SIMPLE_RATE_24000 = 24000;
    //采样精度 8位
    public static int AUDIO_FORMAT_8 = AudioFormat.ENCODING_PCM_8BIT;
    //采样精度 16位
    public static int AUDIO_FORMAT_16 = AudioFormat.ENCODING_PCM_16BIT;
    //音频源
    public static int AUDIO_SOURCE = AudioSource.MIC;
    //双击时间设置
    public final static int DOUBLE_CLICK = 2000;
}
