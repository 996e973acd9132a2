/*
 * Unzips an archive on a new thread and reports the outcome to the Cocos side on the main thread,
 * under the given callback id: the observable's result on success, or false on any error.
 */
package com.iflytek.preeducation.cocos

import com.iflytek.library_common.utils.UnZipUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 文件模块
 */
object CocoFileModule {

    /**
     * 解压ZIP包到指定目录下
     */
    @JvmStatic
    fun unZipFile(callbackId: String, zipFile: String, extractPath: String) {

        val disposed = UnZipUtils.getUnZipActionObservable(File(zipFile), extractPath)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    CocoMsgBridge.sendMsgToCoco(callbackId, result)
                }, {
                    CocoMsgBridge.sendMsgToCoco(callbackId, false)
                })

    }


}
