/*
 * A combo card on the card2 layout with a subject mark that shows only when subscribeStatus is 1;
 * otherwise it is hidden.
 */
package com.iflytek.preeducation.pages.mall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iflytek.preeducation.pages.R

open class ComboType2ViewHolder(parent: ViewGroup) : AbsComboTypeViewHolder(parent, R.layout.viewholder_combo_card2_layout) {
    private val tvSubjectMark = itemView.findViewById<TextView>(R.id.tvSubjectMark)

    override fun bind(d: MallCombo) {
        super.bind(d)
        // Both outcomes are set so a reused holder never keeps a stale mark.
        tvSubjectMark.visibility = if (d.subscribeStatus == 1)
            View.VISIBLE
        else
            View.GONE
    }
}
