/*
 * A combo card on the card2_c layout. After the base binding it shows the coupon price and shows
 * the struck-through original price only when it differs from the coupon price.
 */
package com.iflytek.preeducation.pages.mall

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iflytek.preeducation.pages.R

@SuppressLint("SetTextI18n")
class ComboType2ViewHolder_c(parent: ViewGroup) :
    AbsComboTypeViewHolder(parent, R.layout.viewholder_combo_card2_c_layout)
{

    override fun bind(d: MallCombo) {
        super.bind(d)
        tvPrice.text = d.getFormatPriceString(d.couponPrice)
        tvOldPrice.visibility = if (d.couponPrice != d.originalPrice)
            View.VISIBLE
        else View.GONE
        tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOldPrice.text = "￥" + d.getFormatPriceString(d.originalPrice)
        // The old-price caption copies the old price's visibility, so it must come after that is
        // set; it is looked up on every bind.
        itemView.findViewById<TextView>(R.id.tvOldPriceLabel).visibility =
            if (tvOldPrice.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
