// Stands in for the Weex SDK's list listener (the SDK is not served): what a scrolled list tells
// its component.
package com.taobao.weex.ui.view.listview.adapter;

public interface IOnLoadMoreListener {
    void onLoadMore(int offScreenY);

    void onBeforeScroll(int dx, int dy);

    void notifyAppearStateChange(int firstVisible, int lastVisible, int directionX, int directionY);
}
