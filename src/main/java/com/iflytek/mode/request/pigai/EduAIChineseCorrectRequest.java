package com.iflytek.mode.request.pigai;

/**
 * 中文作文批改请求
 * The same fields as ChineseCorrectRequest.
 */
public class EduAIChineseCorrectRequest extends ChineseCorrectRequest {
}
