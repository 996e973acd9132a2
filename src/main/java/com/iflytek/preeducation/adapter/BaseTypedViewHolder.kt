/*
 * Stores the data in bindingData before calling the subclass's bind, so click actions can read it.
 */
package com.iflytek.preeducation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseTypedViewHolder<T : Any>(p:ViewGroup) :RecyclerView.ViewHolder(p) {
    var bindingData: T? = null
    internal fun bindInternal(d: T) {
        bindingData = d
        bind(d)
    }
    protected abstract fun bind(d:T)
}
