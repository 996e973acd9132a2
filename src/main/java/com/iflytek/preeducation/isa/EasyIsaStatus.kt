/*
 * Sealed evaluation result: success with data, failure with a message, or a coded Event whose msg
 * is its code.
 */
package com.iflytek.preeducation.isa

sealed class EasyIsaStatus(val msg: String) {
    data class IsaSuccess<T>(val data: T) : EasyIsaStatus("success")
    class IsaFail(data: String) : EasyIsaStatus(data)
    //系统回调类型直接写在这里
    class Event<T : Any>(val code: Int, val data: T? = null) : EasyIsaStatus(code.toString())
}
