/*
 * Opens the camera for a web page by posting to the WebView's UI thread and passing the save path,
 * the wrapped callback and the view's Context to the shared CameraWebModule.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.CameraWebModule;

/**
 * description：Web相机模块类
 */

public class WebCameraModule {

	/**
	 * 打开相机
	 *
	 * @param webView 当前回调的webView
	 * @param savePath       保存的地址
	 * @param js_result      结果回调
	 */
	public static void startCamera(ExtendWebView webView, String savePath, JsCallback js_result) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				CameraWebModule.getInstance().startCamera(savePath, eeui_2.MCallback(js_result), webView.getContext());
			}
		});
	}
}
