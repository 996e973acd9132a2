/*
 * A combo card on the layout_a layout whose title is replaced by a fixed string after the base
 * binding.
 */
package com.iflytek.preeducation.pages.mall

import android.view.ViewGroup
import com.iflytek.preeducation.pages.R

open class ComboTypeViewHolder_A(parent: ViewGroup) :
    AbsComboTypeViewHolder(parent, R.layout.viewholder_combo_card_layout_a) {

    override fun bind(d: MallCombo) {
        super.bind(d)
        tvTitle.text = "全科永久卡"
    }
}
