/*
 * Mutable holder of two nullable strings, content and symbol, and an integer perrMsg that defaults
 * to zero.
 */
package com.iflytek.preeducation.data

data class Word (
        var content: String? = null,
        var symbol: String? = null,
        var perrMsg: Int=0
)
