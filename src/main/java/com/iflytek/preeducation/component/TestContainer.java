/*
 * A minimal Weex container whose host view is the inflated view_test layout, with no properties or
 * methods of its own.
 */
package com.iflytek.preeducation.component;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.iflytek.preeducation.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

public class TestContainer extends WXVContainer<ViewGroup> {

    public TestContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    private ViewGroup mView;

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        // getContext is cast to Activity to use its layout inflater, so the component needs an
        // Activity context.
        mView = (ViewGroup) ((Activity)getContext()).getLayoutInflater().inflate(R.layout.view_test, null);
        return mView;
    }
}
