/*
 * Generic result holder: code and message default to empty strings, and returnValue is required.
 */
package com.iflytek.library_base.net

data class ResultData<T>(
    var code: String = "",
    var message: String = "",
    var returnValue: T,
)
