/*
 * Shows a RecyclerView list of PermissionInfo rows. Each row has a name, a category, a granted or
 * not-granted status and a recent request count. setPermissions swaps in the whole list and
 * redraws everything. onCreateViewHolder inflates one row layout and the inner holder caches its
 * text views; onBindViewHolder then hands the item at each position to the holder's bind. A row
 * tap is logged with the analytics Tracker and then passed to the listener set through
 * setOnPermissionClickListener, if one is set.
 */
package com.iflytek.preeducation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.model.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限列表适配器
 */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {
    
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; setPermissions replaces
     * this reference without copying, so it must never become null.
     */
    private List<PermissionInfo> permissions = new ArrayList<>();
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    private OnPermissionClickListener listener;
    
    public interface OnPermissionClickListener {
        void onPermissionClick(PermissionInfo permission);
    }
    
    public void setOnPermissionClickListener(OnPermissionClickListener listener) {
        this.listener = listener;
    }
    
    public void setPermissions(List<PermissionInfo> permissions) {
        // The caller's list is kept by reference; later changes the caller makes to it appear only
        // after another notify call.
        this.permissions = permissions;
        // Full refresh: every visible row is rebound, since the adapter is not told which items
        // changed.
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false);
        return new PermissionViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        PermissionInfo permission = permissions.get(position);
        holder.bind(permission);
    }
    
    @Override
    public int getItemCount() {
        return permissions.size();
    }
    
    /**
     * A non-static inner class, so bind can reach the adapter's listener field.
     */
    class PermissionViewHolder extends RecyclerView.ViewHolder {
        
        private TextView permissionNameTextView;
        private TextView permissionCategoryTextView;
        private TextView permissionStatusTextView;
        private TextView requestCountTextView;
        private View itemView;
        
        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            permissionNameTextView = itemView.findViewById(R.id.permission_name_text_view);
            permissionCategoryTextView = itemView.findViewById(R.id.permission_category_text_view);
            permissionStatusTextView = itemView.findViewById(R.id.permission_status_text_view);
            requestCountTextView = itemView.findViewById(R.id.request_count_text_view);
        }
        
        public void bind(final PermissionInfo permission) {
            // 设置权限名称
            permissionNameTextView.setText(permission.getPermissionDisplayName());
            
            // 设置权限分类
            permissionCategoryTextView.setText(permission.getCategory());
            
                        // 设置权限状态
            if (permission.isGranted()) {
                // Both branches set text and colour because recycled rows keep the look of their
                // previous item; green marks granted and red marks not granted.
                permissionStatusTextView.setText("已授权");
                permissionStatusTextView.setTextColor(itemView.getContext().getResources().getColor(android.R.color.holo_green_dark));
            } else {
                permissionStatusTextView.setText("未授权");
                permissionStatusTextView.setTextColor(itemView.getContext().getResources().getColor(android.R.color.holo_red_dark));
            }

            // 设置申请次数
            requestCountTextView.setText(String.format("近7天申请%d次", permission.getRequestCount()));
            
            // 设置点击事件
            itemView.setOnClickListener(v -> {
                // Reports the click to analytics first, so taps are logged even when no listener
                // is set.
                Tracker.onClick(v);
                if (listener != null) {
                    // The lambda captures the item bound here; because holders are recycled, the
                    // click handler is set again on every bind so a tap reports the row's current
                    // item.
                    listener.onPermissionClick(permission);
                }
            });
        }
    }
}
