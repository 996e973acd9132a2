// Stands in for the Weex SDK's component base (the SDK is not served): a native view that a page
// places, with the page's attributes set on it and the events the page listens to.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A component keeps its page instance, parent and data, and makes its host view only on the first
 * createView call, so getHostView stays null until then.
 */
public abstract class WXComponent<T extends View> {
    private final WXSDKInstance instance;
    private final WXVContainer parent;
    private final BasicComponentData data;
    private final Set<String> events = new HashSet<>();
    /** Each event fired, with its parameters, in order. */
    public final List<Object[]> firedEvents = new ArrayList<>();
    private T hostView;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.instance = instance;
        this.parent = parent;
        this.data = basicComponentData;
    }

    protected T initComponentHostView(Context context) {
        return null;
    }

    /** Makes the host view, once. */
    public T createView() {
        if (hostView == null) {
            hostView = initComponentHostView(getContext());
        }
        return hostView;
    }

    public T getHostView() {
        return hostView;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public Context getContext() {
        return instance.getContext();
    }

    public WXVContainer getParent() {
        return parent;
    }

    public String getRef() {
        return data.getRef();
    }

    public BasicComponentData getBasicComponentData() {
        return data;
    }

    public Set<String> getEvents() {
        return events;
    }

    public void addEvent(String type) {
        events.add(type);
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        // The event is only recorded here, even for events the page never added, whereas Weex
        // sends it on to the page's script.
        firedEvents.add(new Object[]{type, params});
    }

    /** Sets one attribute; false when the component does not take it. */
    protected boolean setProperty(String key, Object param) {
        return false;
    }

    public void updateProperties(Map<String, Object> props) {
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            data.attrs.put(prop.getKey(), prop.getValue());
            setProperty(prop.getKey(), prop.getValue());
        }
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public boolean onActivityBack() {
        return false;
    }

    public void destroy() {
    }
}
