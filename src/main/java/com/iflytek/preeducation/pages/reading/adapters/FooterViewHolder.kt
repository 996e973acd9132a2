/*
 * Shows a lesson's name on a poster card whose tap, passed through SoundClickListener, only shows
 * a short toast message and never navigates or unlocks anything.
 */
package com.iflytek.preeducation.pages.reading.adapters

import android.view.ViewGroup
import android.widget.TextView

import app.jaltero.framework.extend.module.utilcode.util.ToastUtils

import com.iflytek.preeducation.base.BaseViewHolder
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.reading.model.LessonModel

class FooterViewHolder(parent: ViewGroup) : BaseViewHolder<LessonModel?>(parent, R.layout.view_holder_reading_poster) {

    private val titleView: TextView = itemView.findViewById(R.id.titleView)

    init {
        itemView.setOnClickListener(SoundClickListener {
            ToastUtils.showShort("资源制作中，再等一等噢")
        })
    }

    override fun bind(data: LessonModel?) {
        // A null model sets a null title.
        titleView.text = data?.name
    }

}
