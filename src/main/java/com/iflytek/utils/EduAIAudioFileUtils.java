package com.iflytek.utils;

/**
 * 音频文件工具: the file helpers of FileUtils under the name the evaluator uses.
 */
public class EduAIAudioFileUtils extends FileUtils {
}
