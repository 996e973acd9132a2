/*
 * Holds one adapter row's view-type id and payload. isSame decides whether two rows hold the same
 * data.
 */
package com.iflytek.preeducation.adapter

data class TypedHolderBean(
    var holderType: Int,
    val payload: Any? = null
) {

    // 判断两个条目数据是否相同，ContentComparable 按内容指纹比较
    fun isSame(other: TypedHolderBean): Boolean {
        val oldV = payload
        val newV = other.payload

        // If only one side is ContentComparable, the fingerprint is skipped and plain equals
        // decides.
        return if (oldV is ContentComparable && newV is ContentComparable) {
            oldV.contentFingerPrinter() == newV.contentFingerPrinter()
        } else oldV == newV
    }
}
