/*
 * Exposes file operations to a web view by posting each request to the view's thread and
 * forwarding it to a fresh HttpExtModule made for that call. Bridge JsCallback objects are wrapped
 * by eeui_2.MCallback so the Weex-style module can answer them. ossH5FileUpload first writes
 * page-supplied text into the cache directory and rejects names that resolve outside it, then
 * hands the file to ossFileUpload with clearing enabled.
 */
package com.iflytek.preeducation.component;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebHttpExtModule {

    /**
     * 将内容写入缓存目录下的文件后上传到oss，成功后删除本地文件
     */
    public static void ossH5FileUpload(ExtendWebView mWebView, String ossBaseRoot, String fileContent, String fileName, JsCallback jsCallback) {
        mWebView.post(() -> {
            File cacheDir = mWebView.getContext().getCacheDir();
            File file = new File(cacheDir, fileName);
            // A name such as "../files/a" resolves outside the cache directory and is answered
            // with code "10002" before anything is written.
            if (!isInsideDir(cacheDir, file)) {
                eeui_2.MCallback(jsCallback).invoke(MessageCreater.createInvokeMessage("10002", "上传失败", null));
                return;
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(fileContent.getBytes());
                fos.flush();
                fos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String localFilepath = file.getAbsolutePath();
            // shouldClear is passed as the string "true" so the local file is deleted after a
            // successful upload; ossFileUpload posts a second runnable, so the upload starts one
            // queue turn later.
            ossFileUpload(mWebView, ossBaseRoot, localFilepath, fileName, jsCallback, null, "true");
        });
    }

    /** The pages' HttpExtModule, working for the web page as for a Weex page of its context. */
    private static HttpExtModule module(ExtendWebView webView) {
        // A new module and WXSDKInstance are made on every call, so no module state is shared
        // between requests, not even between a download and its cancel.
        HttpExtModule module = new HttpExtModule();
        module.mWXSDKInstance = new WXSDKInstance(webView.getContext());
        return module;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The separator is appended so that neither the directory itself nor a sibling such as
            // "cache2" passes the prefix test; canonical paths resolve ".." and symlinks first.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside the directory and
            // rejected.
            return false;
        }
    }

    /**
     * oss上传
     *
     * @param mWebView        当前WebView
     * @param ossBaseRoot     oss根地址
     * @param localFilepath   本地需要上传文件地址
     * @param ossFilePath     上传文件名
     * @param jsCallback      普通网络回调，用于获取返回结果
     * @param progressCallback 上传进度回调
     * @param shouldClear     上传成功是否删除上传的本地文件
     */
    public static void ossFileUpload(ExtendWebView mWebView, String ossBaseRoot, String localFilepath, String ossFilePath,
                                     JsCallback jsCallback, JSCallback progressCallback,String shouldClear) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                module(mWebView).ossFileUpload(ossBaseRoot, localFilepath, ossFilePath,
                        eeui_2.MCallback(jsCallback), progressCallback, shouldClear);

            }
        });

    }

    public static void httpFileDownLoad(ExtendWebView mWebView, String url, String localSavePath, JsCallback jsCallback) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                module(mWebView).fileDownload(url, localSavePath, eeui_2.MCallback(jsCallback));
            }
        });
    }

    /**
     * 取消下载
     */
    public static void fileDownloadCancel(ExtendWebView mWebView, String url) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Because this module instance is new, the url is the only thing this call passes
                // to say which download to cancel.
                module(mWebView).fileDownloadCancel(url);
            }
        });
    }

    public static void fileUpload(ExtendWebView mWebView, String url, String header, String localUpLoadPath, String serverPutName, JsCallback jsCallback) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                module(mWebView).fileUpload(url, header,
                        localUpLoadPath, serverPutName, eeui_2.MCallback(jsCallback), null);
            }
        });
    }

    public static void unZipFile(ExtendWebView mWebView, String srcFilePath, String destDirPath, JsCallback jsCallback) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                module(mWebView).unZipFile(srcFilePath, destDirPath, eeui_2.MCallback(jsCallback));
            }
        });
    }

    public static void deleteFile(ExtendWebView mWebView, String filePath, JsCallback jsCallback) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                module(mWebView).deleteFile(filePath, eeui_2.MCallback(jsCallback));
            }
        });
    }

}
