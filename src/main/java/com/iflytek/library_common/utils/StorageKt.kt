package com.iflytek.library_common.utils

import com.iflytek.library_base.BaseApplication
import java.io.File

/**
 * The free space, in megabytes, where resources are downloaded (the app's external files, else
 * its internal files).
 */
fun checkSDCardSize(): Long {
    val context = BaseApplication.appContext
    val dir: File = BasePathUtils.getParentEFile(context) ?: BasePathUtils.getParentFile(context)
    return dir.usableSpace / (1024 * 1024)
}

/** Makes the resource folders (BASE_ELST_PATH and its res folder) when they are missing. */
fun createELSTDir() {
    val paths = BasePathUtils()
    File(paths.BASE_ELST_RES_PATH).mkdirs()
}
