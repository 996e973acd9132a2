// Stands in for the Weex SDK's global event module (the SDK is not served): a page listens to an
// event by name, and the instance's global events reach its listeners.
package com.taobao.weex;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXGlobalEventModule extends WXModule {

    @JSMethod
    public void addEventListener(String eventName, JSCallback callback) {
        mWXSDKInstance.addGlobalEventListener(eventName, callback);
    }

    @JSMethod
    public void removeEventListener(String eventName) {
        mWXSDKInstance.removeGlobalEventListener(eventName);
    }
}
