/*
 * RecyclerView holder base that inflates the given layout into parent; subclasses fill its views
 * in bind.
 */
package com.iflytek.preeducation.base

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.iflytek.preeducation.ext.inflate

abstract class BaseViewHolder<T>(parent: ViewGroup, @LayoutRes layout: Int) : RecyclerView.ViewHolder(
    parent.inflate(layout)
) {

    abstract fun bind(data: T)

}
