/*
 * Sets horizontal spacing for mall list items: a left gap chosen by view type and device class,
 * plus a wider right gap after the last item.
 */
package com.iflytek.preeducation.pages.mall

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.ext.isTablet

class MallItemDecoration(private val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)
        val resources = recyclerView.resources
        val isTablet = resources.isTablet()
        // 类型 0 和 2 的左侧间距较小
        when (viewHolder.itemViewType) {
            // Example: a type 2 item on a phone gets a 3dp left gap, while an item of any other
            // type on a tablet gets 5dp.
            0,
            2 -> {
                outRect.left = if (isTablet) {
                    view.dpInt(4f)
                } else {
                    view.dpInt(3f)
                }
            }
            else -> {
                outRect.left = if (isTablet) {
                    view.dpInt(5f)
                } else {
                    view.dpInt(4f)
                }
            }
        }
        // 最后一项右侧留出间距
        if (itemPosition == parent.adapter!!.itemCount - 1) {
            // Only the adapter's final position gets this, e.g. 20dp on a tablet, so the list ends
            // with padding.
            outRect.right = view.dpInt(if (isTablet) 20f else 15f)
        }
    }
}
