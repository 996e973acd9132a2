// Stands in for the Weex SDK's manager (the SDK is not served): finds a page's component by the
// page instance's id and the component's reference.
package com.taobao.weex;

import com.taobao.weex.ui.component.WXComponent;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKManager {
    private static final WXSDKManager instance = new WXSDKManager();
    private final WXRenderManager renderManager = new WXRenderManager();

    public static WXSDKManager getInstance() {
        return instance;
    }

    public WXRenderManager getWXRenderManager() {
        return renderManager;
    }

    public static class WXRenderManager {
        final Map<String, WXSDKInstance> instances = new ConcurrentHashMap<>();

        public WXComponent getWXComponent(String instanceId, String ref) {
            WXSDKInstance page = instances.get(instanceId);
            return page == null ? null : page.getComponent(ref);
        }
    }
}
