/*
 * Collects string keys shared across the SDK: scene names that tag each AI capability, and the
 * names of the supported audio transport protocols.
 */
package com.iflytek.api.base;

/**
 * description: 常量类
 */
public class EduAIConstant {
    public static final String SCENE_WR = "wr";//手写识别
    public static final String SCENE_IAT = "iat";//语音听写
    public static final String SCENE_TCC = "tcc";//翻译
    public static final String SCENE_CORRECT = "correct";//纠错
    public static final String SCENE_ISE = "ise";//语音评测
    public static final String SCENE_TTS = "tts";//语音合成
    public static final String SCENE_OCR = "ocr";//图像识别
    public static final String SCENE_FACE = "face";//人脸识别
    public static final String SCENE_IST = "ist";//语音分析
    public static final String SCENE_IFREAD = "ifread";//阅读
    public static final String SCENE_RECITE = "recite";//背诵评测
    public static final String SCENE_IFPR = "ifpr";//拍照作业接口
    /**
     * Carries no description here; use it only with the literal value shown.
     */
    public static final String SCENE_IFFGS = "iffgs";
    public static final String SCENE_ITRANS = "itrans";//机器翻译

    //音频数据协议
    public static final String PROTOCOL_TYPE_WEBSOCKET = "websocket";
    /**
     * The constant name differs from its value, which is plain "grpc".
     */
    public static final String PROTOCOL_TYPE_HGRPC = "grpc";
    public static final String PROTOCOL_TYPE_HTTP = "http";
}
