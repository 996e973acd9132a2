/*
 * A DiffUtil callback over two bean lists: items match by equals, contents match by isSame, and a
 * content mismatch prints both payloads as JSON.
 */
package com.iflytek.preeducation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager

/**
 * newList comes first in the constructor, so positional callers must pass the new list before the
 * old one.
 */
class TypedAdapterDiffCallback(
    private val newList: List<TypedHolderBean> = emptyList(),
    private val oldList: List<TypedHolderBean> = emptyList()
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun  areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun  areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]
        // apply returns the Boolean unchanged; its block only logs.
        return oldData.isSame(newData).apply {
            if (!this) {
                "${oldData.payload?.let { HttpApiManager.toJSON(it) }}->${newData.payload?.let { HttpApiManager.toJSON(it) }}".print()
            }
        }
    }

}
