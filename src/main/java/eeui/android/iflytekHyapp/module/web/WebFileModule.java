/*
 * Web-bridge entry points for file work: unzipping with or without a password, deleting, sizing,
 * existence checks, creating files or appending text, and fetching a root path. Each static method
 * posts a Runnable to the WebView so the shared FileWebModule is called on the UI thread, wraps
 * the JsCallback with eeui_2.MCallback and returns at once, so results reach the page only through
 * that callback. Flag options such as isDelete, isRemove and isAdd arrive as strings and are
 * passed through unparsed.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.FileWebModule;

/**
 * description：网页文件模块类
 */

public class WebFileModule{

	/**********************************************************************************************
	 * 解压相关
	 **********************************************************************************************/

	/**
	 * 文件解压
	 *
	 * @param zipFilePath        解压文件路径
	 * @param outFilePath        文件生成目录
	 * @param isDelete           是否删除
	 * @param callback           回调
	 */
	public static void fileUnZip(ExtendWebView webView, String zipFilePath, String outFilePath, String isDelete, JsCallback callback) {
		// Only the two unzip calls receive the view's Context; the other file operations here are
		// called without one.
		webView.post(new Runnable() {
			@Override
			public void run() {
				FileWebModule.getInstance().unZipFile(zipFilePath, outFilePath, isDelete, eeui_2.MCallback(callback), webView.getContext());
			}
		});
	}

	/**
	 * 文件解压
	 *
	 * @param zipFilePath        解压文件路径
	 * @param outFilePath        文件生成目录
	 * @param pwd                加密文件的密码
	 * @param isRemove           是否删除
	 * @param callback           回调
	 */
	public static void unZipFilePwd(ExtendWebView webView, String zipFilePath, String outFilePath, String pwd, String isRemove, JsCallback callback) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				// Passing pwd selects the password overload of unZipFile; fileUnZip above calls
				// the overload without it.
				FileWebModule.getInstance().unZipFile(zipFilePath, outFilePath, pwd, isRemove, eeui_2.MCallback(callback), webView.getContext());
			}
		});
	}

	/**********************************************************************************************
	 * 删除文件
	 **********************************************************************************************/

	/**
	 * 删除文件
	 *
	 * @param view
	 * @param filePath
	 * @param js_result
	 */
	public static void removeFile(ExtendWebView view, String filePath, JsCallback js_result) {
		view.post(new Runnable() {
			@Override
			public void run() {
				// The path is forwarded exactly as the page sent it.
				FileWebModule.getInstance().removeFile(filePath, eeui_2.MCallback(js_result));
			}
		});
	}

	/**********************************************************************************************
	 * 文件大小
	 **********************************************************************************************/

	/**
	 * 获取文件大小
	 *
	 * @param view
	 * @param filePath
	 * @param js_result
	 */
	public static void getFileSize(ExtendWebView view, String filePath, JsCallback js_result) {
		view.post(new Runnable() {
			@Override
			public void run() {
				FileWebModule.getInstance().getFileSize(filePath, eeui_2.MCallback(js_result));
			}
		});
	}

	/**********************************************************************************************
	 * 文件存在
	 **********************************************************************************************/

	/**
	 * 文件是否存在
	 *
	 * @param view
	 * @param filePath
	 * @param js_result
	 */
	public static void fileIsExist(ExtendWebView view, String filePath, JsCallback js_result) {
		view.post(new Runnable() {
			@Override
			public void run() {
				// The bridge name fileIsExist maps to FileWebModule.fileExists.
				FileWebModule.getInstance().fileExists(filePath, eeui_2.MCallback(js_result));
			}
		});
	}

	/**********************************************************************************************
	 * 创建文件或存储文本
	 **********************************************************************************************/

	/**
	 * 创建文件或向文件中添加文本数据
	 *
	 * @param view
	 * @param parentPath
	 * @param fileName
	 * @param fileContent
	 * @param isAdd
	 * @param jsResult
	 */
	public static void createFileforPath(ExtendWebView view, String parentPath, String fileName, String fileContent, String isAdd, JsCallback jsResult) {
		view.post(new Runnable() {
			@Override
			public void run() {
				// Directory and file name are forwarded as separate arguments, together with the
				// text and the raw isAdd string.
				FileWebModule.getInstance().createFileforPath(parentPath, fileName, fileContent, isAdd, eeui_2.MCallback(jsResult));
			}
		});
	}

	/**********************************************************************************************
	 * 获取根路径
	 **********************************************************************************************/

	/**
	 * 获取根路径
	 *
	 * @param view
	 * @param jsResult
	 */
	public static void getRootPath(ExtendWebView view, JsCallback jsResult) {
		view.post(new Runnable() {
			@Override
			public void run() {
				// Only the wrapped callback is passed, since this request takes no input from the
				// page.
				FileWebModule.getInstance().getRootPath(eeui_2.MCallback(jsResult));
			}
		});
	}
}
