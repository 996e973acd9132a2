/*
 * Inflates a fixed header row for the top of the lesson list; bind ignores its data, which
 * LessonAdapter always passes as null for this row.
 */
package com.iflytek.preeducation.pages.reading.adapters

import android.view.ViewGroup

import com.iflytek.preeducation.base.BaseViewHolder
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.reading.model.LessonModel

class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder<LessonModel?>(parent, R.layout.view_holder_lesson_header) {
    override fun bind(data: LessonModel?) {
        // do nothing
    }
}
