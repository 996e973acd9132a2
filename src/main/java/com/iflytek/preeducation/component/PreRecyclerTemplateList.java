/*
 * A Weex container that hosts its child components inside a RecyclerView instead of adding them to
 * the host view directly. Each child's native view is wrapped in a ViewItem and stored in a
 * RecyclerViewAdapter, laid out by a horizontal grid with two rows. Child layout params come from
 * the size and margins Weex computes. The eeui property is unpacked key by key, and the adapter is
 * refreshed whenever the activity resumes.
 */
package com.iflytek.preeducation.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jaltero.framework.extend.module.eeuiCommon;
import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.extend.module.eeuiScreenUtils;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.component.recyclerview.inter.RecyclerViewAdapter;
import com.iflytek.preeducation.component.recyclerview.inter.ViewItem;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.Map;

public class PreRecyclerTemplateList extends WXVContainer<ViewGroup> implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "PreRecyclerTemplateList";
    private ViewGroup mView;
    private RecyclerViewAdapter recyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private Runnable listUpdateRunnable;


    public PreRecyclerTemplateList(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        // initViews must run here, before any child arrives, because addSubView drops children
        // while recyclerViewAdapter is still null.
        mView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_layout_recyler, null);
        initViews();
        return mView;
    }

    @Override
    public void addSubView(View child, int index) {
        // Replaces the default attach: the child is never added to mView but stored in the adapter
        // at its Weex index. notifyDataSetChanged then rebinds the whole list once for each added
        // child.
        if (child != null && recyclerViewAdapter != null) {
            Log.d(TAG, "addSubView: ");
            recyclerViewAdapter.updateList(index, new ViewItem(child), true);
            recyclerViewAdapter.notifyDataSetChanged();
            Log.d(TAG, "addSubView: index = " + index);
        }
    }

    @Override
    public ViewGroup.LayoutParams getChildLayoutParams(WXComponent child, View view, int width, int height, int left, int right, int top, int bottom) {
        // An existing params object is reused and resized; otherwise a FrameLayout one is created
        // with the computed width and height.
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        if(params == null){
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        if(params instanceof ViewGroup.MarginLayoutParams){
            // Only the top margin goes through weexPx2dp; left, right and bottom are applied
            // exactly as passed.
            top = eeuiScreenUtils.weexPx2dp(getInstance(), top, 0);
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
        }
        return params;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected boolean setProperty(String key, Object param) {
        return initProperty(key, param)
                || super.setProperty(key, param);
    }

    private boolean initProperty(String key, Object param) {
        // Keys are normalised to camelCase first. Only eeui is matched here; every other key goes
        // to the superclass.
        String k = eeuiCommon.camelCaseName(key);
        switch (k) {
            case "eeui":
                // Entries of the eeui JSON are run back through initProperty and its result is
                // discarded; the eeui key itself always reports as handled.
                JSONObject json = eeuiJson.parseObject(eeuiParse.parseStr(param, ""));
                if (json.size() > 0) {
                    for (Map.Entry<String, Object> entry : json.entrySet()) {
                        initProperty(entry.getKey(), entry.getValue());
                    }
                }
                return true;
        }

        return false;
    }

    private void initViews() {
        recyclerView = mView.findViewById(R.id.v_recyler);
        recyclerViewAdapter = new RecyclerViewAdapter(getContext());

        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        Log.d(TAG, "initViews: ");
    }


    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Rebinds every adapter item on resume. This is skipped if the host view or adapter was
        // never created.
        if (getHostView() != null && recyclerViewAdapter != null) {
            Log.d(TAG, "onActivityResume: ");
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }
}
