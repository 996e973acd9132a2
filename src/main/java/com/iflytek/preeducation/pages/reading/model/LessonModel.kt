/*
 * Describes one reading-map lesson as a parcelable value and answers whether all it needs is
 * already on the device. hasCached requires all three checks: the shared variate is unset, and the
 * download table holds a row for the lesson zip and one for the game zip at this version.
 */
package com.iflytek.preeducation.pages.reading.model

import android.os.Parcelable
import app.jaltero.framework.extend.module.eeuiCommon
import com.iflytek.library_common.db.DBUtils
import kotlinx.parcelize.Parcelize

/**
 * 阅读地图的一节课，取自 getHzS4LessonListBySeriesCode
 */
@Parcelize
data class LessonModel(
    val id: Long = 0,
    val name: String? = null,
    val cover: String? = null,
    val seriesCode: String? = null,
    val showType: Int = 0, // 0 免费，1 会员课未解锁，2 会员课已解锁，4 制作中
    val stars: Int = 0,
    val recentLesson: Long? = null, // 本系列最近学习的课程 id
    val version: Int = 0,
    val zip: String? = null,
    val zipSize: Double = 0.0,
    val gameZip: String? = null,
    val gameZipId: String = "",
    val gameZipSize: Double = 0.0,
) : Parcelable {

    fun hasCached() = cocoResHasCached() && zipHasCached() && gameZipCached()

    // 绘本引擎资源：首页发现需要下载时放在变量里，下载完成后清空
    fun cocoResHasCached() = eeuiCommon.getVariate("ShiziPictureBookNeedDownloadS4", null) == null

    /**
     * The lookup keys on the id as text plus version, so a lesson whose version rises counts as
     * uncached until the new version is recorded.
     */
    fun zipHasCached() = DBUtils.queryDownloadResDataCountByCode(id.toString(), version) > 0

    fun gameZipCached() = DBUtils.queryDownloadResDataCountByCode(gameZipId, version) > 0
}
