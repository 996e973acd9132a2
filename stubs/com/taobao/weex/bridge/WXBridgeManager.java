// Stands in for the Weex SDK's bridge to its script engine (the SDK is not served). A plain
// stand-in: it holds the device parameters the engine was started with and runs bridge tasks on
// the main thread; no script engine receives them.
package com.taobao.weex.bridge;

import android.os.Handler;
import android.os.Looper;

public class WXBridgeManager {
    private static final WXBridgeManager instance = new WXBridgeManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WXParams initParams;

    public static WXBridgeManager getInstance() {
        return instance;
    }

    public WXParams getInitParams() {
        return initParams;
    }

    public void setInitParams(WXParams params) {
        initParams = params;
    }

    public void updateInitDeviceParams(String width, String height, String density, String statusBarHeight) {
        if (initParams != null) {
            initParams.setDeviceWidth(width);
            initParams.setDeviceHeight(height);
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void setDeviceDisplay(String instanceId, float width, float height, float density) {
    }
}
