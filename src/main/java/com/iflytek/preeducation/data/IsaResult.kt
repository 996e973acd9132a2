/*
 * Holds an evaluation result's optional sentence and message, plus string error codes for token
 * expiry, weak network and server time errors.
 */
package com.iflytek.preeducation.data

/**
 * 国学课评测结果数据结构
 */
data class IsaResult(
    val data: Sentence? = null,
    val msg: String? = null
) {
    companion object{
        // token过期
        const val TOKEN_EXPIRE = "700001"

        // 弱网环境
        const val WEAK_NET_CONNECTION = "1099"

        //服务端时间出错
        const val SERVER_TIME_ERROR = "000006"
    }
}
