/*
 * Adapter whose items are ready-made views: each ViewItem supplies a View, and binding moves that
 * View into the FrameLayout container of a single row layout. getItemViewType returns normalType
 * for every position, so onCreateViewHolder only ever builds NormalHolder. Taps and long presses
 * on the container are forwarded by adapter position to the OnItemClickListener.
 */
package com.iflytek.preeducation.component.recyclerview.inter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.preeducation.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapter";

    private static final int normalType = 0;

    private static final int footType = 1;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Backing list in adapter order; getItemCount and onBindViewHolder read it directly.
     */
    private List<ViewItem> viewItems = new ArrayList<>();
    private boolean hasMore = false;
    private boolean hideFooter = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        if (viewType == normalType) {
            // Inflated without a parent, so the root's layout params from the XML are not applied
            // against the RecyclerView.
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.layout_recyler_item, null));
        }
        return null;
    }

    class NormalHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private FrameLayout v_container;

        NormalHolder(View itemView) {
            super(itemView);
            v_container = (FrameLayout) itemView.findViewById(R.id.v_container);
            v_container.setOnClickListener(this);
            v_container.setOnLongClickListener(this);
            Log.d(TAG, "NormalHolder: ");
        }

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            Log.d(TAG, "onClick: ");
            if (v.getId() == R.id.v_container) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the position at click time, which can differ from
                    // the bound one if the list changed since, and may be
                    // RecyclerView.NO_POSITION.
                    onItemClickListener.onClick(getAdapterPosition());
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            Log.d(TAG, "onLongClick: ");
            if (v.getId() == R.id.v_container) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(getAdapterPosition());
                }
            }
            // Returning true consumes the long press so the container's click listener does not
            // also fire.
            return true;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            Log.d(TAG, "onBindViewHolder: ");
            NormalHolder normalHolder = (NormalHolder) holder;

            View childView = viewItems.get(position).getView();
            if (childView != null) {
                // A View can have only one parent, so a view still attached to another row or
                // elsewhere must be removed first, or addView throws.
                ViewGroup parent = (ViewGroup) childView.getParent();
                if (parent != null) {//已经被add过了，需要先remove，重新add
                    parent.removeView(childView);
                }

                // A recycled holder still holds the previous item's view; clearing keeps exactly
                // one child per container.
                if (normalHolder.v_container.getChildCount() > 0) {
                    normalHolder.v_container.removeAllViews();
                }
                normalHolder.v_container.addView(childView);
            }
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: viewItems.size() = " + viewItems.size());
        return viewItems.size();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.d(TAG, "onViewDetachedFromWindow: ");
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "getItemViewType: ");
        return normalType;
    }

    /**
     * Inserts at position, shifting later items up; position must lie between 0 and the current
     * size. A null item leaves the list unchanged, but hasMore is still updated.
     */
    public void updateList(int position, ViewItem viewItem, boolean hasMore) {
        if (viewItem != null) {
            viewItems.add(position, viewItem);
            Log.d(TAG, "updateList: index = " + position);
        }
        this.hasMore = hasMore;
    }

}
