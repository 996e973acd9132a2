/*
 * Each row records one downloaded resource package. An id of 0 at insert lets Room assign a key.
 * resourceCode is stored in resource_code, and the other fields keep their names.
 */
package com.iflytek.library_common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_resource_info")
data class DownloadEntity (
        // 主键ID
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,

        // 资源包编号
        @ColumnInfo(name = "resource_code")
        var resourceCode: String? = null,

        // 资源包版本
        var version: Int = 0,

        // 资源包大小
        var size: Double = 0.0,
        // 资源包类型
        var type: Int = 0
        )
