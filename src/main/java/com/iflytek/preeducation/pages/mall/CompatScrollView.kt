/*
 * A ScrollView that reports each scroll change to an optional callback; the other overrides only
 * delegate to ScrollView.
 */
package com.iflytek.preeducation.pages.mall

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CompatScrollView(context: Context, attrs: AttributeSet) :
    ScrollView(context, attrs)
{

    /**
     * Receives the new vertical offset after every change; null turns reporting off.
     */
    var scrollBlock: ((Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollBlock?.invoke(this.scrollY)
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

}
