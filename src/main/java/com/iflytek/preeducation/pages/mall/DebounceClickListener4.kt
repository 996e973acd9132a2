/*
 * Drops repeat taps for 800 ms by keeping a boolean debounce tag on the view, then passes the
 * clicked TextView to the block.
 */
package com.iflytek.preeducation.pages.mall

import android.view.View
import android.widget.TextView
import com.iflytek.preeducation.pages.R
import com.iflytek.predu.core.ext.print

/**
 * 重复点击过滤
 * 点击后立即禁用，800ms 后重置
 */
class DebounceClickListener4(private val view: View, private val block: (TextView) -> Unit) : (View) -> Unit {
    override fun invoke(it: View) {
        if (view.getTag(R.id.debounce_tag) == true) {
            "过滤点击".print()
            return
        }

        // The tag is set before the block runs, so a tap that arrives while it runs is filtered.
        view.setTag(R.id.debounce_tag, true)

        block(it as TextView)

        it.postDelayed(DebounceResetRunnable4(view), 800)
    }
}
