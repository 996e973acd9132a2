package com.iflytek.mode.request.pigai;

/**
 * 英文作文批改请求
 * The same fields as CorrectRequest.
 */
public class EduAICorrectRequest extends CorrectRequest {
}
