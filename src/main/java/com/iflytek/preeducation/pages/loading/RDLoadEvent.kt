/*
 * Pairs a time value with an optional error message as immutable data.
 */
package com.iflytek.preeducation.pages.loading

data class RDLoadEvent(
    val time: Long,
    val errMsg: String?,
)
