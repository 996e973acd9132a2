// Stands in for the Weex SDK's list scroll listener (the SDK is not served): a RecyclerView scroll
// listener made for a list's load-more listener.
package com.taobao.weex.ui.view.listview.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class WXRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    public WXRecyclerViewOnScrollListener(IOnLoadMoreListener listener) {
    }
}
