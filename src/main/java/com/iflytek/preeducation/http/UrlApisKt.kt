/*
 * Top-level path constants. The JvmName annotation means Java code reaches them as static fields
 * of the UrlApisKt class.
 */
@file:JvmName("UrlApisKt")

package com.iflytek.preeducation.http

const val ONE_CLICK_LOGIN = "/children/Login/oneClickLogin"
const val REFRESH_TOKEN_API = "/usercenter/v3/token/refresh"
// 评测错误上报接口
const val saveEvaluateError = "/children/common/saveEvaluateError"
