/*
 * Unpacks a zip archive into a folder as an RxJava Observable that emits true once and completes
 * on success. Nothing runs until subscription, and the work runs on whatever scheduler the
 * subscriber picks.
 */
package com.iflytek.library_common.utils

import android.util.Log
import io.reactivex.Observable
import java.io.File
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException

object UnZipUtils {

    @JvmStatic
    fun getUnZipActionObservable(file: File, path: String): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                val zipFile = ZipFile(file)
                // An invalid archive or a folder that cannot be created ends in an error and
                // leaves the source file in place.
                if (!zipFile.isValidZipFile) {
                    emitter.onError(Throwable("invalid Zip file!"))
                    return@create
                }
                val destDir = File(path)
                if (!destDir.exists()) {
                    if (!destDir.mkdirs()) {
                        emitter.onError(Throwable("Failed to create folder!"))
                        return@create
                    }
                }
                // 解压到指定路径
                zipFile.extractAll(path)
                // After a successful extraction the source archive is deleted, so a second
                // extraction needs a new copy of the file.
                if (file.exists()) {
                    file.delete()
                }
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: ZipException) {
                if (file.exists()) { // 解压失败时，删除文件
                    Log.i("UnZipUtils","getUnZipActionObservable: 解压失败，删除源文件")
                    file.delete()
                }
                emitter.onError(Throwable("zip exception:" + e.message))
            }
        }
    }

}
