// Stands in for the Weex SDK's page instance (the SDK is not served). A plain stand-in: no
// JavaScript runs; an instance belongs to the page activity that made it, has an id, holds the
// page's modules and components, and keeps each global event the app fires at its page, in order,
// for a run to read, handing it to the page's listeners.
package com.taobao.weex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger ids = new AtomicInteger();

    private final Context context;
    private final String instanceId = String.valueOf(ids.incrementAndGet());
    public final List<Map.Entry<String, Map<String, Object>>> globalEvents =
            Collections.synchronizedList(new ArrayList<>());

    private final Map<String, WXModule> modules = new HashMap<>();
    private final Map<String, WXComponent> components = new HashMap<>();
    private final Map<String, JSCallback> globalListeners = new HashMap<>();
    private View containerView;
    private WXVContainer<ViewGroup> root;

    public WXSDKInstance(Context context) {
        this.context = context;
        WXSDKManager.getInstance().getWXRenderManager().instances.put(instanceId, this);
    }

    public View getContainerView() {
        return containerView;
    }

    public void setContainerView(View view) {
        containerView = view;
    }

    /** The page's root container, whose view is the page's container view. */
    public synchronized WXVContainer<ViewGroup> getRootComponent() {
        if (root == null) {
            root = new WXVContainer<ViewGroup>(this, null, new BasicComponentData<ViewGroup>("root", "div", null)) {
                @Override
                protected ViewGroup initComponentHostView(Context context) {
                    return (ViewGroup) containerView;
                }
            };
            root.createView();
        }
        return root;
    }

    /** The page's module of that name, made on first use as Weex does. */
    public synchronized WXModule getModule(String name) {
        WXModule module = modules.get(name);
        Class<? extends WXModule> moduleClass = WXSDKEngine.moduleClass(name);
        if (module == null && moduleClass != null) {
            try {
                module = moduleClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            module.mWXSDKInstance = this;
            modules.put(name, module);
        }
        return module;
    }

    /** The modules the page has used. */
    public synchronized List<WXModule> getModules() {
        return new ArrayList<>(modules.values());
    }

    /** Hands a permission result to each module of the page, as Weex does. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : getModules()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    synchronized void addComponent(WXComponent component) {
        components.put(component.getRef(), component);
    }

    public synchronized WXComponent getComponent(String ref) {
        return components.get(ref);
    }

    synchronized void addGlobalEventListener(String event, JSCallback callback) {
        globalListeners.put(event, callback);
    }

    synchronized void removeGlobalEventListener(String event) {
        globalListeners.remove(event);
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        globalEvents.add(new AbstractMap.SimpleEntry<>(eventName, params));
        JSCallback listener;
        synchronized (this) {
            listener = globalListeners.get(eventName);
        }
        if (listener != null) {
            listener.invokeAndKeepAlive(params);
        }
    }
}
