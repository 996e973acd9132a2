/*
 * Inflates a row of stars, using the layout named by the starLayout attribute or a default one,
 * and colours them. reset greys every image, and setStar lights the first few.
 */
package com.iflytek.preeducation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.allViews
import androidx.core.view.children
import com.iflytek.preeducation.pages.R

class ThreeStarView(ctx: Context, attrs: AttributeSet): LinearLayout(ctx , attrs) {
    init {
        val ta = context.obtainStyledAttributes(attrs , R.styleable.ThreeStarView)
        inflate(ctx , ta.getResourceId(R.styleable.ThreeStarView_starLayout , R.layout.view_three_star_view_layout) , this)
        ta.recycle()
    }

    fun reset() {
        // allViews walks the whole tree, so nested ImageViews are greyed too, unlike setStar,
        // which only looks at direct children.
        allViews.filterIsInstance<ImageView>().forEach{
            it.setImageResource(R.drawable.icon_native_star_grey)
        }
    }

    fun setStar(count: Int) {
        // The index counts every child, not just stars. With three star children, setStar(2)
        // lights indices 0 and 1 and greys 2, 5 is capped at 3, and 0 or a negative count greys
        // all.
        val showStar = count.coerceAtMost(3)
        children.forEachIndexed { index, view ->
            if(view is AppCompatImageView) {
                if (index >= showStar) {
                    view.setImageResource(R.drawable.icon_native_star_grey)
                } else {
                    view.setImageResource(R.drawable.icon_native_star_yellow)
                }
            }
        }
    }
}
