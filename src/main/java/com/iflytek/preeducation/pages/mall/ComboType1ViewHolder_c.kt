/*
 * A combo card on the card1_c layout. After the base binding it replaces the price with the coupon
 * price, and it shows the struck-through original price only when that differs from the coupon
 * price.
 */
package com.iflytek.preeducation.pages.mall

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.iflytek.preeducation.pages.R

open class ComboType1ViewHolder_c(parent: ViewGroup) :
    AbsComboTypeViewHolder(parent, R.layout.viewholder_combo_card1_c_layout)
{
    override fun bind(d: MallCombo) {
        super.bind(d)
        tvPrice.text = d.getFormatPriceString(d.couponPrice)
        tvOldPrice.visibility = if (d.couponPrice != d.originalPrice)
            View.VISIBLE
        else View.GONE
        tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOldPrice.text = "￥" + d.getFormatPriceString(d.originalPrice)
    }
}
