/*
 * Runs HTTP requests from a web view through one shared HttpRequestModule, posting each to the
 * view's thread and wrapping the bridge callback with eeui_2.MCallback.
 */
package com.iflytek.preeducation.component;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

public class WebHttpRequestModule {

    /**
     * Created once when the class loads and reused for every request.
     */
    private static HttpRequestModule httpModule = new HttpRequestModule();

    public static void startRequest(ExtendWebView mWebView, String url, String body, JsCallback jsCallback) {
        mWebView.post(()->{

            httpModule.startRequest(url, body, eeui_2.MCallback(jsCallback));
        });
    }
}
