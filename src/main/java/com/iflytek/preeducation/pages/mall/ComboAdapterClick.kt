package com.iflytek.preeducation.pages.mall

import com.iflytek.preeducation.adapter.TypedViewHolderAdapter

/**
 * The combo list's click, as the click handlers of the combo cards call it: the fragment selects
 * the combo in the adapter's list.
 */
object ComboAdapterClick {
    fun invokeClick(fragment: MallFragment, combo: MallCombo?, adapter: TypedViewHolderAdapter?) =
        fragment.click(combo, adapter)
}
