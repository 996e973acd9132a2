/*
 * Downloads a URL to a file path through OkHttpUtils and sends the outcome to Cocos under the
 * caller's callback id. Each outcome goes as an invoke message: a success code with the response
 * text, a failure code, or a progress code with the progress value.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.message.MessageCreater
import eeui.android.iflytekHyapp.module.httpext.OkHttpUtils

/**
 * 下载文件
 */

object CocoHttpExtModule {


    /**
     * 下载文件
     */
    @JvmStatic
    fun fileDownload(cocosCallbackId: String, url: String, filePath: String) {
        OkHttpUtils.download(url, filePath, object: OkHttpUtils.ResultCallback<Any>() {
            var time = System.currentTimeMillis()
            override fun onSuccess(response: Any?) {
                // An error while building or sending the success message is reported as a failed
                // download.
                try {
                    val message = MessageCreater.createInvokeMessage("10001", "下载成功", MessageCreater.createNormalJson(response.toString()))
                    CocoMsgBridge.sendMsgToCoco(cocosCallbackId, message)
                }catch (e: Exception){
                    e.printStackTrace()
                    failure()
                }
            }

            override fun onFailure(e: Exception) {
                failure()
            }

            private fun failure() {
                val message = MessageCreater.createInvokeMessage("10002", "下载失败", null)
                CocoMsgBridge.sendMsgToCoco(cocosCallbackId, message)
            }

            override fun onProgress(progress: Int) {
                // Progress messages go out at most once per 500 ms; time starts when the callback
                // is created, so updates in the first half second are dropped.
                if(System.currentTimeMillis() - time > 500L) {
                    time = System.currentTimeMillis()
                    val message = MessageCreater.createInvokeMessage("10004", "进度回调", MessageCreater.createNormalJson( "$progress"))
                    CocoMsgBridge.sendMsgToCoco(cocosCallbackId, message)
                }
            }
        }, null, "normal")
    }
}
