/*
 * Turns a click on a combo list item into ComboAdapterClick.invokeClick, passing the fragment, the
 * clicked combo and the binder's adapter; the holder argument is not used.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.adapter.TypedViewHolderBinder

/**
 * 套餐列表条目的点击回调
 */
internal class ComboClickHandler(
    private val binder: TypedViewHolderBinder<MallCombo, ComboType1ViewHolder>,
    private val fragment: MallFragment
) : Function2<BaseTypedViewHolder<*>, MallCombo, Unit> {
    override fun invoke(holder: BaseTypedViewHolder<*>, item: MallCombo) {
        ComboAdapterClick.invokeClick(fragment, item, binder.mAdapter)
    }
}
