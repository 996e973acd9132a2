/*
 * Exception whose optional msg is also passed on as the standard Exception message.
 */
package com.iflytek.preeducation.base

class OfflineException(val msg: String? = null) : Exception(msg)
