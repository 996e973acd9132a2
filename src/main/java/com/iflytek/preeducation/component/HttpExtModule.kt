/*
 * Exposes file operations to Weex script: upload through FileUploader, downloads through
 * OkHttpUtils, an audio upload that first fetches credentials, zip extraction, deletion, and a
 * combined download-and-unzip. Results go back as MessageCreater messages with code "10001" for
 * success, "10002" for failure and "10004" for throttled progress. Most methods reply through the
 * JSCallback passed in, usually with invokeAndKeepAlive so one callback can receive progress and
 * then a result. downloadFileAndUnzip instead fires the global events "weexDownload" and
 * "weexUnzip" on the Weex instance. Both extraction paths first run entriesStayInside, so an
 * archive whose entries resolve outside the destination is reported as a failure without being
 * unpacked.
 */
package com.iflytek.preeducation.component

import android.text.TextUtils
import app.jaltero.framework.extend.module.utilcode.util.ZipUtils
import app.jaltero.framework.message.MessageCreater
import com.iflytek.fsp.shield.android.sdk.http.ApiCallback
import com.iflytek.fsp.shield.android.sdk.http.ApiProgress
import com.iflytek.fsp.shield.android.sdk.http.ApiResponse
import com.iflytek.logcatView.LogUtils
import com.iflytek.preeducation.oss.FileUploader
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule
import eeui.android.iflytekHyapp.module.httpext.HttpRequestUtils
import eeui.android.iflytekHyapp.module.httpext.OkHttpUtils
import eeui.android.iflytekHyapp.module.utils.FileUtils
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class HttpExtModule : WXModule() {

    /**
     * Scope for ossFileUpload; its launch uses Dispatchers.IO, so FileUploader.uploadFile is
     * called off the main thread.
     */
    private val mScope: CoroutineScope = MainScope()
    
    @JSMethod
    fun ossFileUpload(
        baseRoot: String?,
        filePath: String?,
        fileName: String?,
        jsCallback: JSCallback?,
        progressCallback: JSCallback?,
        deleteWhenSuccess: String?
    ) {
        // Null arguments become empty strings before they reach FileUploader. The result lambda
        // answers with a one-shot invoke, unlike the other methods here, which keep the callback
        // alive.
        mScope.launch(Dispatchers.IO) {
            FileUploader.uploadFile(mWXSDKInstance.context, filePath.orEmpty(), baseRoot.orEmpty(), fileName.orEmpty()) { success, url ->
                val code = if (success) "10001" else "10002"
                val msg = if (success) "上传成功" else "上传失败"
                jsCallback?.invoke(
                    MessageCreater.createInvokeMessage(
                        code,
                        msg,
                        MessageCreater.createContentJson("fileUrl", url)
                    )
                )
                // The local file is removed only on success and only when deleteWhenSuccess is
                // exactly the string "true"; TextUtils.equals treats a null flag as unequal, so a
                // null flag keeps the file.
                if (success && TextUtils.equals(deleteWhenSuccess, "true")) {
                    FileUtils.delete(filePath)
                }
            }
        }
    }

    /**
     * 文件下载
     *
     * @param url
     * @param filePath
     * @param jsCallback
     */
    @JSMethod(uiThread = false)
    fun fileDownload(
        url: String?,
        filePath: String?,
        jsCallback: JSCallback?
    ) {
        // Progress and the outcome all go to the same callback, kept alive with
        // invokeAndKeepAlive, so script can receive several "10004" messages as well as a result
        // message.
        OkHttpUtils.download(
            url,
            filePath,
            object :
                OkHttpUtils.ResultCallback<Any>() {
                // Time of the last progress message sent, starting when this callback object is
                // created; onProgress reads and updates it to throttle messages.
                var time = System.currentTimeMillis()
                override fun onSuccess(response: Any?) {
                    try {
                        // If delivering the success message throws, the catch sends a "10002"
                        // failure instead, so script can see a failure even though the download
                        // itself reported success.
                        jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10001",
                                "下载成功",
                                MessageCreater.createNormalJson(response.toString())
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10002",
                                "下载失败",
                                null
                            )
                        )
                    }
                }

                override fun onFailure(e: Exception) {
                    jsCallback?.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10002",
                            "下载失败",
                            null
                        )
                    )
                }

                override fun onProgress(progress: Int) {
                    // Progress is forwarded at most once per 500 ms. With updates at 200, 600 and
                    // 900 ms after creation, only the one at 600 ms is sent, and the next one goes
                    // out only if it arrives after 1100 ms. Skipped updates are dropped, not
                    // queued.
                    if (jsCallback != null && System.currentTimeMillis() - time > 500) {
                        time = System.currentTimeMillis()
                        jsCallback.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10004",
                                "进度回调",
                                MessageCreater.createNormalJson(progress.toString() + "")
                            )
                        )
                    }
                }
            },
            null,
            "normal"
        )
    }

    /**
     * Handles callbacks exactly as fileDownload does, including the 500 ms progress throttle, but
     * the transfer runs through OkHttpUtils.download9 instead of download.
     */
    @JSMethod(uiThread = false)
    fun fileDownload9(
        url: String?,
        filePath: String?,
        jsCallback: JSCallback?
    ) {
        OkHttpUtils.download9(
            url,
            filePath,
            object :
                OkHttpUtils.ResultCallback<Any>() {
                var time = System.currentTimeMillis()
                override fun onSuccess(response: Any?) {
                    try {
                        jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10001",
                                "下载成功",
                                MessageCreater.createNormalJson(response.toString())
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10002",
                                "下载失败",
                                null
                            )
                        )
                    }
                }

                override fun onFailure(e: Exception) {
                    jsCallback?.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10002",
                            "下载失败",
                            null
                        )
                    )
                }

                override fun onProgress(progress: Int) {
                    if (jsCallback != null && System.currentTimeMillis() - time > 500) {
                        time = System.currentTimeMillis()
                        jsCallback.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10004",
                                "进度回调",
                                MessageCreater.createNormalJson(progress.toString() + "")
                            )
                        )
                    }
                }
            },
            null,
            "normal"
        )
    }

    /**
     * 取消文件下载
     */
    @JSMethod(uiThread = false)
    fun fileDownloadCancel(url: String?) {
        // Passes the url straight to OkHttpUtils; no message is sent to script from here.
        OkHttpUtils.fileDownloadCancel(url)
    }

    /**
     * 音频文件上传
     *
     * @param url
     * @param requestBody
     * @param localFilePath
     * @param audioName
     * @param jsCallback
     */
    @JSMethod
    fun fileUpload(
        url: String?,
        requestBody: String?,
        localFilePath: String?,
        audioName: String?,
        jsCallback: JSCallback?,
        deleteWhenSuccess: String?
    ) {
        // The upload has two steps. This request fetches upload credentials, and only a successful
        // reply leads to OkHttpUtils.uploadAudioFile. Every failure sends "10002" on the same
        // kept-alive callback, with "请求接口失败" for the credential step and "上传失败" for the upload
        // step.
        HttpRequestUtils.startRequest(
            mWXSDKInstance.context,
            url,
            requestBody,
            object : ApiCallback<String> {
                override fun onSuccess(
                    apiResponse: ApiResponse,
                    body: String?
                ) {
                    LogUtils.d("config", apiResponse.toString())
                    try {
                        // The reply is nested JSON: returnValue is itself a JSON string holding
                        // uploadToken, which is another JSON string with url, token, appKey,
                        // filePath and expires. A missing key makes getString throw, and the outer
                        // catch reports that as a request failure with the exception text.
                        val result = JSONObject(body)
                        if ("0" == result.getString("code")) {
                            val returnValue =
                                result.getString("returnValue")
                            val uploadTokenString =
                                JSONObject(returnValue).getString("uploadToken")
                            val parentObject = JSONObject(uploadTokenString)
                            val actionUrl = parentObject.getString("url")
                            val token = parentObject.getString("token")
                            val appKey = parentObject.getString("appKey")
                            val fileName = parentObject.getString("filePath")
                            val expiredTime = parentObject.getString("expires")
                            // This inner catch covers exceptions thrown while the upload is being
                            // started, such as File(localFilePath) rejecting a null path, and
                            // reports them as upload failures rather than request failures.
                            try {
                                OkHttpUtils.uploadAudioFile(
                                    object : OkHttpUtils.ResultCallback<Any?>() {
                                        override fun onSuccess(response: Any?) {
                                            try {
                                                // Success content is the upload response's string
                                                // form, passed as it is rather than wrapped with
                                                // createNormalJson.
                                                jsCallback?.invokeAndKeepAlive(
                                                        MessageCreater.createInvokeMessage(
                                                            "10001",
                                                            "上传成功",
                                                            response.toString()
                                                        )
                                                    )
                                                // As in ossFileUpload, the local file is deleted
                                                // only when the flag is exactly "true"; any
                                                // exception here is only printed, because the
                                                // success message has already been sent.
                                                if (TextUtils.equals(deleteWhenSuccess, "true")) {
                                                    FileUtils.delete(localFilePath)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onFailure(e: Exception) {
                                            jsCallback?.invokeAndKeepAlive(
                                                    MessageCreater.createInvokeMessage(
                                                        "10002",
                                                        "上传失败",
                                                        e.toString()
                                                    )
                                                )
                                        }
                                    },
                                    actionUrl,
                                    appKey,
                                    expiredTime,
                                    fileName,
                                    token,
                                    File(localFilePath),
                                    audioName
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                jsCallback?.invokeAndKeepAlive(
                                        MessageCreater.createInvokeMessage(
                                            "10002",
                                            "上传失败",
                                            e.toString()
                                        )
                                    )
                            }
                        } else {
                            // A reply whose code is anything but "0" forwards the raw body as
                            // failure content, so script can inspect the server's answer.
                            jsCallback?.invokeAndKeepAlive(
                                    MessageCreater.createInvokeMessage(
                                        "10002",
                                        "请求接口失败",
                                        body
                                    )
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        jsCallback?.invokeAndKeepAlive(
                                MessageCreater.createInvokeMessage(
                                    "10002",
                                    "请求接口失败",
                                    e.toString()
                                )
                            )
                    }
                }

                // A failed credential request and one that ends in an exception both produce
                // "10002" with "请求接口失败"; only the content differs, holding either the response
                // text or the exception text.
                override fun onFailed(apiResponse: ApiResponse) {
                    LogUtils.e("onFailed", apiResponse.toString())
                    jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10002",
                                "请求接口失败",
                                apiResponse.toString()
                            )
                        )
                }

                override fun onException(e: Exception) {
                    LogUtils.e("onFailed", e.toString())
                    jsCallback?.invokeAndKeepAlive(
                            MessageCreater.createInvokeMessage(
                                "10002",
                                "请求接口失败",
                                e.toString()
                            )
                        )
                }

                // Neither completion nor download progress of the credential request is reported
                // to script.
                override fun onHttpDone() {
                }

                override fun onDownloadProgress(apiProgress: ApiProgress) {
                }
            }
        )
    }


    /**
     * 解压zip文件
     *
     * @param zipFilePath
     * @param destDirPath
     * @param jsCallback
     */
    @JSMethod
    fun unZipFile(
        zipFilePath: String?,
        destDirPath: String?,
        jsCallback: JSCallback?
    ) {
        try {
            // Extraction runs only when entriesStayInside accepts the archive; a rejected archive
            // yields null and takes the same failure path as an extraction that produced no files.
            val fileList = if (entriesStayInside(zipFilePath, destDirPath)) {
                ZipUtils.unzipFile(zipFilePath, destDirPath)
            } else {
                null
            }
            // An empty result list is reported as failure, just like null.
            if (fileList != null && fileList.isNotEmpty()) {
                jsCallback?.invokeAndKeepAlive(
                    MessageCreater.createInvokeMessage(
                        "10001",
                        "解压成功",
                        null
                    )
                )
            } else {
                jsCallback?.invokeAndKeepAlive(
                    MessageCreater.createInvokeMessage(
                        "10002",
                        "解压失败",
                        null
                    )
                )
            }
        } catch (e: IOException) {
            // An IOException from opening the archive in entriesStayInside or from ZipUtils ends
            // here, with the exception text as content.
            e.printStackTrace()
            jsCallback?.invokeAndKeepAlive(
                    MessageCreater.createInvokeMessage(
                        "10002",
                        "解压失败",
                        e.toString()
                    )
                )
        }
    }

    @JSMethod
    fun deleteFile(
        filePath: String?,
        jsCallback: JSCallback?
    ) {
        // The boolean from FileUtils.delete decides which message is sent; with no callback, the
        // deletion still happens and nothing is reported.
        val result = FileUtils.delete(filePath)
        if (jsCallback != null) {
            if (result) {
                jsCallback.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10001",
                            "删除成功",
                            null
                        )
                    )
            } else {
                jsCallback.invokeAndKeepAlive(
                        MessageCreater.createInvokeMessage(
                            "10002",
                            "删除失败",
                            null
                        )
                    )
            }
        }
    }

    @JSMethod
    fun downloadFileAndUnzip(url: String, filePath: String, destDirPath: String) {
        // This method takes no callback: download and unzip outcomes are fired as global events on
        // this Weex instance, under "weexDownload" and "weexUnzip".
        LogUtils.d(
            TAG,
            "downloadFileAndUnzip: url = $url, filePath = $filePath, destDirPath = $destDirPath"
        )
        OkHttpUtils.download(
            url,
            filePath,
            object :
                OkHttpUtils.ResultCallback<Any>() {
                var time: Long = System.currentTimeMillis()
                override fun onSuccess(response: Any?) {
                    LogUtils.d(TAG, "onSuccess: $response")
                    mWXSDKInstance.fireGlobalEventCallback(
                        "weexDownload",
                        MessageCreater.createInvokeMessage(
                            "10001",
                            "下载成功",
                            MessageCreater.createNormalJson(response.toString())
                        )
                    )

                    // 解压文件
                    try {
                        // The stringified success response is used as the zip path instead of the
                        // filePath argument. The unzip outcome goes out as a separate "weexUnzip"
                        // event, after the "weexDownload" success event.
                        val fileList =
                            if (entriesStayInside(response.toString(), destDirPath)) {
                                ZipUtils.unzipFile(response.toString(), destDirPath)
                            } else {
                                null
                            }
                        if (fileList != null && fileList.isNotEmpty()) {
                            LogUtils.d(
                                TAG,
                                "STATUS_CODE_SUCECESS: unzipFile"
                            )
                            mWXSDKInstance.fireGlobalEventCallback(
                                "weexUnzip",
                                MessageCreater.createInvokeMessage(
                                    "10001",
                                    "解压成功",
                                    null
                                )
                            )
                        } else {
                            LogUtils.e(
                                TAG,
                                "STATUS_CODE_ERROR: unzipFile"
                            )
                            mWXSDKInstance.fireGlobalEventCallback(
                                "weexUnzip",
                                MessageCreater.createInvokeMessage(
                                    "10002",
                                    "解压失败",
                                    null
                                )
                            )
                        }
                    } catch (e: IOException) {
                        // Only IOException is turned into a "weexUnzip" failure here, carrying the
                        // exception text.
                        e.printStackTrace()
                        LogUtils.e(
                            TAG,
                            "STATUS_CODE_ERROR: unzipFile ,$e"
                        )
                        mWXSDKInstance.fireGlobalEventCallback(
                            "weexUnzip",
                            MessageCreater.createInvokeMessage(
                                "10002",
                                "解压失败",
                                e.toString()
                            )
                        )
                    }
                }

                override fun onFailure(e: Exception) {
                    LogUtils.e(TAG, "onFailure: $e")
                    mWXSDKInstance.fireGlobalEventCallback(
                        "weexDownload",
                        MessageCreater.createInvokeMessage(
                            "10002",
                            "下载失败",
                            null
                        )
                    )
                }

                override fun onProgress(progress: Int) {
                    // Uses the same 500 ms throttle as fileDownload; no callback null check is
                    // needed because events go through mWXSDKInstance.
                    if (System.currentTimeMillis() - time > 500) {
                        time = System.currentTimeMillis()
                        mWXSDKInstance.fireGlobalEventCallback(
                            "weexDownload",
                            MessageCreater.createInvokeMessage(
                                "10004",
                                "进度回调",
                                MessageCreater.createNormalJson(progress.toString() + "")
                            )
                        )
                    }
                }
            },
            null,
            "normal"
        )
    }

    /**
     * Returns false when any zip entry, resolved against destDirPath, lands outside it. Blank or
     * null paths return true without opening anything and are passed to ZipUtils as they are.
     * Opening the zip can throw IOException, which both callers catch.
     */
    private fun entriesStayInside(zipFilePath: String?, destDirPath: String?): Boolean {
        if (zipFilePath.isNullOrBlank() || destDirPath.isNullOrBlank()) return true
        // The canonical form resolves ".", ".." and symbolic links, so the comparisons below work
        // on real paths.
        val destDir = File(destDirPath).canonicalFile
        // The trailing separator keeps a sibling such as /data/out2/x from passing a prefix test
        // against /data/out.
        val prefix = if (destDir.path.endsWith(File.separator)) destDir.path else destDir.path + File.separator
        // use closes the ZipFile even when the loop returns early.
        ZipFile(zipFilePath).use { zip ->
            for (entry in zip.entries()) {
                // With destDir /data/out, entry "a/b.txt" becomes /data/out/a/b.txt and passes,
                // while "../x.txt" becomes /data/x.txt and makes the method return false. An entry
                // that resolves to destDir itself is allowed.
                val target = File(destDir, entry.name).canonicalFile
                if (target != destDir && !target.path.startsWith(prefix)) return false
            }
        }
        return true
    }

    companion object {
        /**
         * Log tag used by downloadFileAndUnzip and its callbacks.
         */
        private const val TAG = "HttpExtModule"
    }
}
