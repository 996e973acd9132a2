// Stands in for the Weex SDK's container component (the SDK is not served): a component whose
// view holds its children's views, each placed by the container.
package com.taobao.weex.ui.component;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.List;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    private final List<WXComponent> children = new ArrayList<>();

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /** The view that holds the children's views. */
    public T getRealView() {
        return getHostView();
    }

    public void addChild(WXComponent child) {
        children.add(child);
        addSubView(child.createView(), children.size() - 1);
    }

    /** Puts a child's view into this container's view at the child's index. */
    public void addSubView(View child, int index) {
        getHostView().addView(child, index);
    }

    /** The layout params of a child's view at the size and place that the page gives it. */
    public ViewGroup.LayoutParams getChildLayoutParams(WXComponent child, View view, int width, int height, int left, int right, int top, int bottom) {
        return new ViewGroup.LayoutParams(width, height);
    }

    public int getChildCount() {
        return children.size();
    }

    public WXComponent getChild(int index) {
        return children.get(index);
    }
}
