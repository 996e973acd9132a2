// Stands in for the Weex SDK's page instance (the SDK is not served). A plain stand-in: no
// JavaScript runs; an instance belongs to the page activity that made it, has an id, holds the
// page's modules and components, hands them the page's lifecycle, and keeps each global event the
// app fires at its page, in order, for a run to read, handing it to the page's listeners.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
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
import java.util.function.Consumer;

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

    /** The page's lifecycle, handed to each of its modules, then each of its components, as Weex does. */
    public void onActivityResume() {
        each(WXModule::onActivityResume, WXComponent::onActivityResume);
    }

    public void onActivityPause() {
        each(WXModule::onActivityPause, WXComponent::onActivityPause);
    }

    public void onActivityStop() {
        each(WXModule::onActivityStop, WXComponent::onActivityStop);
    }

    public void onActivityDestroy() {
        each(WXModule::onActivityDestroy, WXComponent::onActivityDestroy);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        each(module -> module.onActivityResult(requestCode, resultCode, data),
                component -> component.onActivityResult(requestCode, resultCode, data));
    }

    /** Whether a module or a component took the back press. */
    public boolean onActivityBack() {
        return getModules().stream().anyMatch(WXModule::onActivityBack)
                || getComponents().stream().anyMatch(WXComponent::onActivityBack);
    }

    private void each(Consumer<WXModule> toModule, Consumer<WXComponent> toComponent) {
        getModules().forEach(toModule);
        getComponents().forEach(toComponent);
    }

    private synchronized List<WXComponent> getComponents() {
        return new ArrayList<>(components.values());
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
