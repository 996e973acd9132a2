/*
 * Drops repeat taps for 800 ms by keeping a boolean debounce tag on the view, then hands the
 * ImageView to the block.
 */
package com.iflytek.preeducation.pages.mall

import android.view.View
import android.widget.ImageView
import com.iflytek.preeducation.pages.R
import com.iflytek.predu.core.ext.print

/**
 * 重复点击过滤
 * 点击后立即禁用，800ms 后重置
 */
class DebounceClickListener2(private val view: View, private val block: (ImageView) -> Unit) : (View) -> Unit {
    override fun invoke(it: View) {
        if (view.getTag(R.id.debounce_tag) == true) {
            "过滤点击".print()
            return
        }

        view.setTag(R.id.debounce_tag, true)

        block(it as ImageView)

        // The reset is posted on the clicked view; until it runs, every tap only logs and returns.
        it.postDelayed(DebounceResetRunnable2(view), 800)
    }
}
