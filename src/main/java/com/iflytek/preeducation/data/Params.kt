package com.iflytek.preeducation.data

/**
 * 国学课参数
 */
data class Params(
    val sinology: Sinology = Sinology()
)
