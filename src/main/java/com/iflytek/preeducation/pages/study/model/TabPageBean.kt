/*
 * Wraps one Gson-parsed page of results with its paging counters.
 */
package com.iflytek.preeducation.pages.study.model

import com.google.gson.annotations.SerializedName

data class TabPageBean<T>(
    @SerializedName("total")
    val total: Long,
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("list")
    val payload: List<T>
) {
    /**
     * Integer division truncates, so a total of 25 with pageSize 10 gives 2.
     */
    fun totalPage():Long=total/pageSize
}
