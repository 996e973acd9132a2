/*
 * Builds the file locations the app uses, from the app's private storage to the folders and
 * archives of shared resources. The static helpers return the internal files folder, return the
 * external files folder or fall back to the external cache, and turn an offset and total into a
 * fraction. The instance paths build on each other: "pre" under external files, then "res", then
 * "common_res", then one folder or ".zip" per resource code.
 */
package com.iflytek.library_common.utils

import android.content.Context
import com.iflytek.library_base.BaseApplication
import java.io.File

class BasePathUtils {

    companion object {
        /**
         * 获取程序的基本目录
         */
        fun getParentFile(context: Context): File {
            return context.filesDir ?: context.filesDir
        }
        /**
         * 获取程序的基本目录
         */
        fun getParentEFile(context: Context): File? {
            return context.getExternalFilesDir("") ?: context.externalCacheDir
        }

       /**
        * Plain float division, so offset 50 of total 200 gives 0.25; a zero total gives Infinity
        * or NaN instead of throwing.
        */
       fun calcProgressToView(offset: Long, total: Long): Float {
            return offset.toFloat() / total
        }

    }

    /**
     * 资源存放的主文件夹
     **/
    val BASE_ELST_PATH by lazy {
        "${BaseApplication.appContext.getExternalFilesDir(null)?.absolutePath}/pre"
    }
    val BASE_ELST_RES_PATH by lazy {
        "${BASE_ELST_PATH}/res"
    }

    /**
     * 公共资源的根目录
     */
    fun CM_COMMON_RES_BASE_PATH(): String {
        return "${BASE_ELST_RES_PATH}/common_res"
    }

    fun CM_COMMON_RES_PATH(resCode: String): String {
        return "${CM_COMMON_RES_BASE_PATH()}/${resCode}"
    }

    /**
     * For resCode "abc" this yields ".../pre/res/common_res/abc.zip", next to the "abc" folder.
     */
    fun CM_COMMON_RES_ZIP_PATH(resCode: String): String {
        return "${CM_COMMON_RES_PATH(resCode)}.zip"
    }
}
