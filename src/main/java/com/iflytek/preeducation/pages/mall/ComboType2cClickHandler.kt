/*
 * Forwards clicks on combo items to ComboAdapterClick, supplying the mall fragment and the
 * binder's adapter.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.adapter.TypedViewHolderBinder

class ComboType2cClickHandler(
    private val binder: TypedViewHolderBinder<MallCombo, ComboType2ViewHolder_c>,
    private val fragment: MallFragment
) :
    (BaseTypedViewHolder<*>, MallCombo) -> Unit {
    override fun invoke(viewHolder: BaseTypedViewHolder<*>, item: MallCombo) {
        // mAdapter is looked up on each click, so the binder's current adapter is used.
        ComboAdapterClick.invokeClick(fragment, item, binder.mAdapter)
    }
}
