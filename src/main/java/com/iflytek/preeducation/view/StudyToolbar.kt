/*
 * Inflates a toolbar layout holding a back button and a section icon. It swaps the icon to match
 * the current study SECTION. Back clicks go to a caller-supplied listener through a
 * SoundClickListener, and repeat taps are dropped for a short window.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.study.SECTION

class StudyToolbar : LinearLayout {

    val backView: ImageView
    val sectionView: ImageView

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        val view = LayoutInflater.from(ctx).inflate(R.layout.study_toolbar_layout, this)
        backView = view.findViewById(R.id.backView)
        sectionView = view.findViewById(R.id.sectionView)
    }

    /**
     * LEARN and PRACTICE each get their own icon, and any other SECTION value falls through to the
     * recitation icon.
     */
    fun setStage(section: SECTION) {
        when(section) {
            SECTION.LEARN -> sectionView.setImageResource(R.drawable.icon_native_study_section_learn)
            SECTION.PRACTICE -> sectionView.setImageResource(R.drawable.icon_native_study_section_practice)
            else -> sectionView.setImageResource(R.drawable.icon_native_study_section_recitation)
        }
    }

    fun setBackClickListener(l: View.OnClickListener) {
        backView.setOnClickListener(SoundClickListener {
            // Ignore repeated clicks until the debounce tag is cleared 800 ms later
            if (backView.getTag(R.id.debounce_tag) == true) {
                "过滤点击".print()
            } else {
                // The tag is set before the caller's listener runs, so a second tap that arrives
                // while that listener is still working is already filtered.
                backView.setTag(R.id.debounce_tag, true)
                l.onClick(it)
                it.postDelayed({ backView.setTag(R.id.debounce_tag, false) }, 800L)
            }
        })
    }
}
