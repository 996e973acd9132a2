// Stands in for the Weex SDK's callback to page script (the SDK is not served).
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
