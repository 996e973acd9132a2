/*
 * Room DAO over download_resource_info. It covers inserts, lookups and counts by resource_code,
 * lookups by type, version and size updates, deletes, and sums of size. Nothing stops rows from
 * sharing a resource_code, so the update and delete by code act on all matching rows.
 */
package com.iflytek.library_common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Room generates the implementation at compile time, and every method here runs synchronously on
 * the calling thread.
 */
@Dao
interface DownloadDao {

    // 保存下载资源
    @Insert()
    fun saveNewDownloadRes(downloadEntity: DownloadEntity)

    // 根据资源Code查询资源
    @Query("SELECT * FROM download_resource_info WHERE resource_code = :code")
    fun queryDownloadResData(code: String): List<DownloadEntity>

    // 根据资源Code和版本统计资源数量
    @Query("SELECT COUNT(*) FROM download_resource_info WHERE resource_code = :code AND version = :version")
    fun queryDownloadResDataCountByCode(code: String, version: Int): Int

    // 查询所有下载资源
    @Query("SELECT * FROM download_resource_info")
    fun queryDownloadAllRes(): List<DownloadEntity>

    // 根据资源类型查询资源
    @Query("SELECT * FROM download_resource_info WHERE type = :type")
    fun queryDownloadAllResDataByType(type: Int): List<DownloadEntity>

    // 更新下载资源数据
    @Query("UPDATE download_resource_info SET version =:version, size = :size WHERE resource_code = :code")
    fun updateDownloadRes(version: Int, code: String, size: Double)

    // 删除所有下载资源数据
    @Query("DELETE FROM download_resource_info")
    fun deleteAll(): Int

    // 删除单个资源
    @Query("DELETE FROM download_resource_info WHERE resource_code = :code")
    fun delete(code: String)

    // 根据资源类型统计资源数据大小
    @Query("SELECT SUM(size) FROM download_resource_info WHERE type = :type")
    fun countResSizeByType(type: Int): Double

    // 统计资源总大小
    @Query("SELECT SUM(size) AS userCount FROM download_resource_info")
    fun countResSize(): Double
}
