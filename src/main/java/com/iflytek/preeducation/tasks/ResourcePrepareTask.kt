/*
 * Copies zip bundles out of the app's assets into a save folder, unpacks each one, deletes the
 * archive and records the resource in the database. prepareEmbedSource starts one background
 * thread that runs a ResourcePrepareTask for each entry of a fixed list, one after another on that
 * thread. An existing target folder skips the copy, and a missing zip skips extraction, so a
 * second run after a successful one does nothing.
 */
package com.iflytek.preeducation.tasks

import com.iflytek.library_base.BaseApplication
import com.iflytek.library_common.db.DBUtils
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.lesson.PathUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread
import net.lingala.zip4j.core.ZipFile

class ResourcePrepareTask(private val bean: ZipSourceBean, private val destFilePath: String) :
    Task {

    companion object {
        data class ZipSourceBean(
            val name: String,
            val version: Int,
            val lessonId: String,
            val type: Int
        )

        /**
         * 准备某些必须的素材资源
         */
        fun prepareEmbedSource(): Thread {
            /**
             * The thread is returned already started, so a caller can join it to wait for every
             * entry.
             */
            return thread(start = true) {
                val extractPath = PathUtils.getSavePath(2)
                val prepareList = mutableListOf<ZipSourceBean>().apply {
                    this += ZipSourceBean(
                        "S1_01.zip",
                        5,
                        "1366739695623028738",
                        2
                    )
                    this += ZipSourceBean(
                        "S2_01.zip",
                        5,
                        "1366738052265361410",
                        2
                    )
                    this += ZipSourceBean(
                        "S3_01.zip",
                        12,
                        "1410057717346230274",
                        2
                    )
                    this += ZipSourceBean("PY_01.zip", 3, "1366270127179907074", 1)
                    this += ZipSourceBean("bundle_01.zip", 12, "10057717346230274", 99)
                    this += ZipSourceBean("web.zip", 20, "9999", 2)
                }
                for (bean in prepareList) {
                    ResourcePrepareTask(bean, extractPath).exec()
                }
            }
        }
    }

    override fun exec() {
        try {
            // The folder is named after the zip without its suffix: "S1_01.zip" unpacks into
            // "S1_01".
            val destDir = File(destFilePath, bean.name.removeSuffix(".zip"))
            if (destDir.exists().not()) {
                File(destFilePath).mkdirs()
                // Reads the archive from the assets under "data/", for example "data/S1_01.zip".
                BaseApplication.appContext.assets.open("data/${bean.name}").use { input ->
                    FileOutputStream(File(destFilePath, bean.name)).use { input.copyTo(it) }
                }
                destDir.mkdirs()
            }
            val zipFile = File(destFilePath, bean.name)
            // When the folder already existed and no zip is left over, the entry returns here
            // without a database record.
            if (zipFile.exists().not()) return
            ZipFile(zipFile).extractAll(destDir.absolutePath)
            // Deleting the archive makes the next run stop at the check above.
            zipFile.delete()
            DBUtils.saveDownloadRes(bean.version, bean.lessonId, bean.type, 5.0)
        } catch (e: Exception) {
            // Any failure, including a missing asset, is caught here, so the loop goes on with the
            // next entry.
            e.printStackTrace()
            print(e)
        }
    }
}
