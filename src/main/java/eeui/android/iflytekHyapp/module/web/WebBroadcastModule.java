/*
 * Forwards web-page broadcast requests to the shared BroadcastWebViewModule, posting each call to
 * the WebView's UI thread. registBroadcast passes a wrapped callback and the view's Context, while
 * postMessage forwards only the message text.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.broadcast.BroadcastWebViewModule;

/**
 * description：Web广播模块
 */

public class WebBroadcastModule {

	/**
	 * 注册广播
	 */
	public static void registBroadcast(ExtendWebView webView, final JsCallback jsCallback) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				BroadcastWebViewModule.getInstance().registBroadcast(eeui_2.MCallback(jsCallback), webView.getContext());
			}
		});
	}

	/**
	 * 发送消息
	 *
	 * @param message  消息内容
	 */
	public static void postMessage(final String message, ExtendWebView view, final JsCallback js_result) {
		view.post(new Runnable() {
			@Override
			public void run() {
				BroadcastWebViewModule.getInstance().postMessage(message);
			}
		});
	}
}
