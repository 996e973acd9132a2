/*
 * Web-bridge entry points for network requests: each posts to the WebView's UI thread and passes
 * its arguments, a callback wrapped by eeui_2.MCallback and the view's Context to the shared
 * HttpWebRequestModule. startRequest sends a URL with a separate params string, while
 * appNetworkRequest takes everything in one paramsStr.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.HttpWebRequestModule;

/**
 * description：Web网络请求模块类
 */

public class WebHttpRequestModule {
	public static final String TAG = "WebHttpRequestModule";

	public static void startRequest(ExtendWebView webView, String url, String params, JsCallback jsCallback) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				HttpWebRequestModule.getInstance().startRequest(url, params, eeui_2.MCallback(jsCallback), webView.getContext());
			}
		});
	}

	public static void appNetworkRequest(ExtendWebView webView, String paramsStr, JsCallback jsCallback) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				HttpWebRequestModule.getInstance().appNetworkRequest(paramsStr, eeui_2.MCallback(jsCallback), webView.getContext());
			}
		});
	}
}
