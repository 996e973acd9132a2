/*
 * Forwards network-status queries from a web page to the shared NetworkReachabilityWebModule
 * instance. Each call is posted onto the web view's queue, so it runs on the UI thread. The three
 * query methods answer through the page's callback wrapped by eeui_2.MCallback. setNoNetStr only
 * hands display settings along and gives the page nothing back.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.NetworkReachabilityWebModule;

public class WebNetworkReachabilityModule {




    
    /**
     * 检查网络是否连接
     * jsCallback	事件回调
     */
    public static void isOnline(final ExtendWebView mExtendWebView, final JsCallback jsCallback) {
        // Unlike the other calls here, isOnline passes no context to the underlying module, only
        // the wrapped callback.
        mExtendWebView.post(() -> {
            NetworkReachabilityWebModule.getInstance().isOnline( eeui_2.MCallback(jsCallback));
        });
    }

    /**
     * 网络是否连接
     * jsCallback	事件回调
     * context		上下文
     */
    public static void isNetworkConnected(final ExtendWebView mExtendWebView, final JsCallback jsCallback) {
        mExtendWebView.post(() -> {
            NetworkReachabilityWebModule.getInstance().isNetworkConnected(eeui_2.MCallback(jsCallback), mExtendWebView.getContext());
        });
    }

    /**
     * 获取网络状态
     * jsCallback	        事件回调
     * context		    上下文
     */
    public static void getNetworkStatus(final ExtendWebView mExtendWebView, final JsCallback jsCallback) {
        mExtendWebView.post(() -> {
            NetworkReachabilityWebModule.getInstance().getNetworkStatus(eeui_2.MCallback(jsCallback), mExtendWebView.getContext());
        });
    }

    /**
     * 设置无网络提示
     */
    public static void setNoNetStr(final ExtendWebView mExtendWebView, final String msg, final String url, final String width) {
        // msg, url and width are forwarded as given, with no checks in this method, together with
        // the view's context.
        mExtendWebView.post(() -> {
            NetworkReachabilityWebModule.getInstance().setNoNetStr(msg, url,width,mExtendWebView.getContext());
        });
    }
    
    
}
