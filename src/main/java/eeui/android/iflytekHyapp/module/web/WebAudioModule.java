/*
 * Entry points the WebView bridge calls for recording, playback, format conversion and PCM
 * wrapping. Each one posts a Runnable to the WebView so the work runs on the UI thread, wraps the
 * bridge's JsCallback with eeui_2.MCallback, and hands the request to the shared AudioWebModule
 * instance, adding the view's Context where the call needs it. Each method returns as soon as it
 * has posted, and results reach the page only through the callback.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

/**
 * description：Web录音播放类
 */

public class WebAudioModule {

	/**********************************************************************************************
	 * 录音
	 **********************************************************************************************/

	/**
	 * 录音
	 *
	 * @param msg      回调方法名
	 * @param audioEncoder  文件后缀
	 * @param savePath      文件路径
	 * @param name    录音的名称
	 */
	public static void startRecord(ExtendWebView webView, final String audioEncoder, final String savePath, final String name, final JsCallback msg) {
		// savePath becomes the directory argument of the five-argument startRecord; the view's
		// Context is used later for permission dialogs.
		webView.post(new Runnable() {
			@Override
			public void run() {
				AudioWebModule.getInstance().startRecord(audioEncoder, savePath, name, eeui_2.MCallback(msg), webView.getContext());
			}
		});
	}

	/**
	 * 监听录音
	 *
	 * @param msg      回调方法名
	 */
	public static void recordListener(ExtendWebView view, JsCallback msg) {
		view.post(new Runnable() {
			@Override
			public void run() {
				// The wrapped callback replaces any listener callback stored by an earlier call.
				AudioWebModule.getInstance().recordListener(eeui_2.MCallback(msg));
			}
		});
	}

	/**
	 * 结束录音
	 *
	 * @param msg      回调方法名
	 */
	public static void stopRecord(ExtendWebView view, JsCallback msg) {
		view.post(new Runnable() {
			@Override
			public void run() {
				AudioWebModule.getInstance().stopRecord(eeui_2.MCallback(msg));
			}
		});
	}

	/**********************************************************************************************
	 * 播放
	 **********************************************************************************************/

	/**
	 * 播放语音
	 *
	 * @param msg      回调方法名
	 * @param filePath          文件路径
	 */
	public static void playVoice(ExtendWebView webView, final String filePath, final JsCallback msg) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				// The Context is taken from the view inside the Runnable and passed on for the
				// permission request and its dialogs.
				AudioWebModule.getInstance().playVoice(filePath, eeui_2.MCallback(msg), webView.getContext());
			}
		});
	}

	/**
	 * 监听播放语音
	 *
	 * @param msg      回调方法名
	 * @param filePath           文件路径
	 */
	public static void playListener(ExtendWebView view, String filePath, JsCallback msg) {
		view.post(new Runnable() {
			@Override
			public void run() {
				AudioWebModule.getInstance().playListener(filePath, eeui_2.MCallback(msg));
			}
		});
	}

	/**
	 * 结束播放语音
	 *
	 * @param msg      回调方法名
	 */
	public static void stopVoice(ExtendWebView view, final JsCallback msg) {
		view.post(new Runnable() {
			@Override
			public void run() {
				AudioWebModule.getInstance().stopVoice(eeui_2.MCallback(msg));
			}
		});
	}

	/**********************************************************************************************
	 * 语音文件格式切换
	 **********************************************************************************************/

	/**
	 * 语音文件格式切换
	 *
	 * @param webView
	 * @param oldAudioPath 源文件
	 * @param format       目标格式
	 * @param js_result
	 */
	public static void switchFormat(ExtendWebView webView, String oldAudioPath, String format, JsCallback js_result) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				// The result arrives through js_result once the converter reports success or
				// failure.
				AudioWebModule.getInstance().switchFormat(oldAudioPath, format, eeui_2.MCallback(js_result), webView.getContext());
			}
		});
	}

	/**********************************************************************************************
	 * pcm转mp3
	 **********************************************************************************************/

	/**
	 * pcm转mp3，按照pcm对应的路径生成mp3
	 *
	 * @param view
	 * @param filePath
	 * @param js_result
	 */
	public void pcmToMp3(ExtendWebView view, String filePath, JsCallback js_result) {
		// Unlike the other methods this one is an instance method, so the caller needs a
		// WebAudioModule object; the file reading and writing then runs inside the posted
		// Runnable.
		view.post(new Runnable() {
			@Override
			public void run() {
				AudioWebModule.getInstance().pcmToMp3(filePath, eeui_2.MCallback(js_result));
			}
		});
	}
}
