/*
 * Forwards a web view's recognition request to OffLineRecWebViewModule.getInstance() through
 * webView.post, so it runs on the UI thread, passing the bridge callback through eeui_2.MCallback
 * along with the view's context.
 */
package com.iflytek.recognition.module;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

public class WebOffLineRecModule {

    public static void startRecognition(final ExtendWebView webView, final String filePath, final String text, final JsCallback jsCallback) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                OffLineRecWebViewModule.getInstance().startRecognition(filePath, text, eeui_2.MCallback(jsCallback), webView.getContext());
            }
        });
    }
}
