/*
 * A combo card on the card1 layout, using the base binding unchanged.
 */
package com.iflytek.preeducation.pages.mall

import android.view.ViewGroup
import com.iflytek.preeducation.pages.R

open class ComboType1ViewHolder(parent: ViewGroup) : AbsComboTypeViewHolder(parent, R.layout.viewholder_combo_card1_layout) {

}
