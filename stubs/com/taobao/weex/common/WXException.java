// Stands in for the Weex SDK's registration error (the SDK is not served).
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
