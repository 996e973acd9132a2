package com.iflytek.preeducation.base

/**
 * 请求失败
 * @param api 接口
 */
class RequestFailException(val api: String) : Exception("Request api fail:$api")
