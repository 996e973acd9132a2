/*
 * Holds a pop type string and a pop flag that defaults to false.
 */
package com.iflytek.preeducation.pages.mall

data class PopInfo(
    val popType: String,
    val ifPop: Boolean = false
)
