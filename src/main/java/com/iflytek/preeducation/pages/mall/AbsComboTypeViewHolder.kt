/*
 * Binds a MallCombo into a product card and subclasses change only the layout or a few fields
 * after calling super.bind. The title size depends on the name's length. The price and a
 * struck-through original price are enlarged only when they differ. The background and scale mark
 * the checked card. Default text sizes are captured at construction so that a recycled holder can
 * restore the layout's sizes.
 */
package com.iflytek.preeducation.pages.mall

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.ext.inflate
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.pages.R

open class AbsComboTypeViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
    BaseTypedViewHolder<MallCombo>(parent.inflate(layout))
{
    protected val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    protected val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
    protected val tvLabel = itemView.findViewById<TextView>(R.id.tvLabel)
    protected val tvOldPrice = itemView.findViewById<TextView>(R.id.tvOldPrice)
    protected val itemContent = itemView.findViewById<ViewGroup>(R.id.itemContent)
    /**
     * These are captured in pixels before any bind changes them, which is why the restore branches
     * reapply them with COMPLEX_UNIT_PX.
     */
    private val defaultTitleSize = tvTitle.textSize
    private val defaultPriceSize = tvPrice.textSize
    private val defaultOldPriceSize = tvOldPrice.textSize

    override fun bind(d: MallCombo) {
        tvTitle.text = d.comboName
        // A missing name counts as length 0 and gets the default size; a 7-character name takes
        // the 14sp branch.
        val titleLength = d?.comboName?.length ?: 0
        val isPad = itemView.context.resources.isTablet()
        // Titles over 10 characters get 12sp and 6 to 10 get 14sp (14.4sp on tablets); 5 or fewer
        // use the layout's default size.
        when {
            //长度大于10的，按12号字体
            titleLength > 10 -> tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)

            //长度大于5且小于等于10的，按14号字体
            titleLength > 5 -> tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isPad) 14.400001f else 14.0f)

            else -> tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize)
        }

        tvLabel.text = d.getTextDescription()
        tvPrice.text = d.getFormatPriceString(d.presentPrice)
        // The old price shows only when the prices differ, for example a present price of 99
        // against an original of 199.
        tvOldPrice.visibility = if (d.presentPrice != d.originalPrice)
            View.VISIBLE
        else View.GONE
        // Assignment replaces any other paint flags instead of adding to them.
        tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOldPrice.text = "￥" + d.getFormatPriceString(d.originalPrice)

        // Both branches set sizes, so a reused view never keeps the enlarged discount sizes.
        if (d.presentPrice != d.originalPrice) {
            val isPad = itemView.context.resources.isTablet()
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isPad) 33.600002f else 28.0f)
            tvOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isPad) 13.200001f else 11f)
        } else {
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceSize)
            tvOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultOldPriceSize)
        }

        // Unchecked cards shrink to 95% and the checked one stays at full size; both branches set
        // scale because views are reused.
        if (d.checked) {
            itemContent.setBackgroundResource(R.drawable.icon_native_mall_hv_bg_checked)
            itemView.scaleX = 1.0f
            itemView.scaleY = 1.0f
        }else {
            itemContent.setBackgroundResource(R.drawable.icon_mall_vh_bg)
            itemView.scaleX = 0.95f
            itemView.scaleY = 0.95f
        }
    }
}
