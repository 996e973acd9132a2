/*
 * Gson model of an API reply whose payload is read from returnValue.
 */
package com.iflytek.predu.core.net

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("returnValue")
    val data: T?,
    @Expose(deserialize = false, serialize = false)
    var path:String? = null,
) {
    /**
     * True for code 200 or 0, and only when data is also non-null.
     */
    fun success(): Boolean {
        return (code == 200 || code == 0) && data != null
    }
}
