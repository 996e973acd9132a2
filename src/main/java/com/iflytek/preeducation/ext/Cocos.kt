/*
 * Forwards a string to a Weex instance as a global event, named "cocos_msg" by default, with its
 * parsed JSON object as the payload.
 */
package com.iflytek.preeducation.ext

import com.alibaba.fastjson.JSON
import com.taobao.weex.WXSDKInstance

/**
 * cocos消息转weex消息
 */
fun String?.sendToWeex(event: String? = null, target: WXSDKInstance) {
    target.fireGlobalEventCallback(event ?: "cocos_msg", str2WeexMsg(this))
}

/**
 * 字符串转Map消息
 */
private fun str2WeexMsg(content: String?): Map<String, Any>? {
    if (content == null) return null
    // Malformed JSON gives a null payload, not an exception.
    return try {
        JSON.parseObject(content) as Map<String, Any>
    } catch (e: Exception) {
        null
    }
}
