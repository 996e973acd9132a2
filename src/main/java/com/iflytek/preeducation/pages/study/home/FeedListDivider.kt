package com.iflytek.preeducation.pages.study.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.ext.dpInt

class FeedListDivider( val spanCont:Int = 3 ):RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter!!
        val totalCount = adapter.itemCount

        // The first spanCont positions get the wide 45dp left margin.
        if (position < spanCont) {
            outRect.left = view.dpInt(45f)
        } else {
            outRect.left = view.dpInt(12f)
        }
        // lastRowSize is the size of the last row, and those items get the wide right margin. For
        // example, 7 items with spanCont 3 give lastRowSize 1, so only position 6 does; 6 items
        // give lastRowSize 3, so positions 3 to 5 do.
        val lastRowSize = if(totalCount % spanCont != 0) totalCount % spanCont else spanCont
        if (position >= totalCount - lastRowSize) {
            print("右边距 position:${position},totalCount:$totalCount,dt:${spanCont - totalCount % spanCont}")
            outRect.right = view.dpInt(45f)
        }
        if (position % spanCont != 1) { // 每组第二个item不加底部间距
            outRect.bottom = view.dpInt(12f)
        }
    }
}
