package com.iflytek.preeducation.base

/**
 * 自定义异常：token过期
 */
class TokenException : Exception("Token expired.")
