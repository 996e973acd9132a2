/*
 * Answers the game's questions about lesson storage. getBaseUrl reads the save path by reflection.
 * cacheById checks the download database for a lesson code at a given version and returns the
 * status already serialized as JSON by Gson.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.message.MessageCreater
import com.google.gson.Gson
import com.iflytek.library_common.db.DBUtils
import org.cocos2dx.lib.Cocos2dxHelper.getActivity
import java.lang.reflect.InvocationTargetException

/**
 * cocos 中涉及课程存放的公共模块：查询课程资源的存放路径和课程的缓存状态。
 */
object CocoLessonCacheModule {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    @JvmStatic
    fun getBaseUrl(): String {
        // Throws when there is no activity. Its class loader lets the path helper be found at
        // runtime without a compile-time reference.
        val activity = getActivity()!!
        val classLoader = activity.classLoader
        val clazz: Class<*> =
            Class.forName("com.iflytek.preeducation.lesson.PathUtils", true, classLoader)
        val method = clazz.getMethod("getBaseSavePath")
        // The receiver is null, so getBaseSavePath must be static; the result is cast to String.
        return method.invoke(null) as String
    }

    /**
     * lesson课程Id，课程对应的版本号
     */
    @JvmStatic
    fun cacheById(code: String, version: Int): String {
        // 1: 已缓存，2: 未缓存
        val status: Int = if (DBUtils.queryDownloadResDataCountByCode(
                code,
                version
            ) > 0
        ) 1 else 2
        // For example, a database count of 3 gives status 1 and a payload of "1"; a count of 0
        // gives "2".
        var invokeMessage = MessageCreater.createInvokeMessage(
            "10001",
            "调用成功",
            status.toString()
        )

        return Gson().toJson(invokeMessage)
    }

    private const val MESSAGE = "调用成功"
}
