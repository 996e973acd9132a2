/*
 * Forwards RecyclerView scroll events to a load-more listener held only through a weak reference,
 * so each call checks that it still exists. onScrolled reads the visible item range from the
 * layout manager, stores the last visible position and reports the range to
 * notifyAppearStateChange. When scrolling settles to idle, onScrollStateChanged uses that stored
 * position to estimate how many pixels of content remain and passes that to onLoadMore. The two
 * methods therefore share mLastVisibleItemPosition, which stays 0 until the first onScrolled call.
 */
package com.iflytek.preeducation.component.recyclerview.inter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taobao.weex.ui.view.listview.adapter.IOnLoadMoreListener;
import com.taobao.weex.ui.view.listview.adapter.WXRecyclerViewOnScrollListener;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.ref.WeakReference;

public class PreRecyclerViewOnScrollListener extends WXRecyclerViewOnScrollListener {
    private static final String TAG = "PreRecyclerViewOnScrollListener";

    /**
     * Latest state passed to onScrollStateChanged, one of the RecyclerView.SCROLL_STATE_*
     * constants.
     */
    private int mCurrentScrollState = 0;
    private WeakReference<IOnLoadMoreListener> listener;

    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
    private int mFirstVisibleItemPosition;
    /**
     * Largest visible adapter position seen in the most recent onScrolled; read by
     * onScrollStateChanged.
     */
    private int mLastVisibleItemPosition;
    /**
     * Per-span buffers for the staggered grid, reused across scrolls and reallocated only when the
     * span count changes.
     */
    private int[] mFirstPositions;
    private int[] mLastPositions;

    public PreRecyclerViewOnScrollListener(IOnLoadMoreListener listener) {
        super(listener);
        // Kept in addition to the reference given to the superclass; because it is weak, the
        // listener can be cleared once nothing else holds it.
        this.listener = new WeakReference<>(listener);
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        this.mCurrentScrollState = newState;
        int visibleItemCount, totalItemCount;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();

        // non-linear layout managers are treated as vertical
        int orientation = RecyclerView.VERTICAL;
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        // With no children attached, the average item size below would divide by zero, so nothing
        // is reported.
        if(visibleItemCount  == 0){
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            // Remaining items times the average item width: for example 20 items, last visible
            // position 9, width 1000 and 5 visible children give (20 - 9 - 1) * 1000 / 5 = 2000
            // pixels.
            int loadOffset = (totalItemCount - mLastVisibleItemPosition - 1) * recyclerView.getWidth() / visibleItemCount;
            if (visibleItemCount > 0 && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (listener != null && listener.get() != null) {
                    listener.get().onLoadMore(loadOffset);
                }
            }
        } else {
            // Same estimate using height, the case for vertical linear lists and for every layout
            // manager that is not a LinearLayoutManager.
            int loadOffset = (totalItemCount - mLastVisibleItemPosition - 1) * recyclerView.getHeight() / visibleItemCount;

            if (visibleItemCount > 0 && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (listener != null && listener.get() != null) {
                    listener.get().onLoadMore(loadOffset);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if(listener == null){
            return;
        }
        IOnLoadMoreListener mListener = listener.get();
        if(mListener == null){
            return;
        }
        // The listener sees the raw deltas before the visible range is recomputed.
        mListener.onBeforeScroll(dx, dy);
        if (layoutManager instanceof LinearLayoutManager) {
            layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            mLastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
            mListener.notifyAppearStateChange(linearManager.findFirstVisibleItemPosition(), mLastVisibleItemPosition, dx, dy);
        } else if (layoutManager instanceof GridLayoutManager) {
            layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            mLastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
            mListener.notifyAppearStateChange(gridManager.findFirstVisibleItemPosition(), mLastVisibleItemPosition, dx, dy);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredManager.getSpanCount();

            // findFirstVisibleItemPositions and findLastVisibleItemPositions fill one slot per
            // span, so the arrays must match the span count.
            if (mLastPositions == null || spanCount != mLastPositions.length) {
                mLastPositions = new int[spanCount];
            }
            if (mFirstPositions == null || spanCount != mFirstPositions.length) {
                mFirstPositions = new int[spanCount];
            }

            try {
                staggeredManager.findFirstVisibleItemPositions(mFirstPositions);
                // Across spans, the first visible item is the smallest position and the last is
                // the largest.
                mFirstVisibleItemPosition = findMin(mFirstPositions);

                staggeredManager.findLastVisibleItemPositions(mLastPositions);
                mLastVisibleItemPosition = findMax(mLastPositions);
                mListener.notifyAppearStateChange(mFirstVisibleItemPosition, mLastVisibleItemPosition, dx, dy);
            } catch (Exception e) {
                e.printStackTrace();
                WXLogUtils.e(e.toString());
            }
        }
    }

    /**
     * Expects a non-empty array, since it starts from element 0.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }
}
