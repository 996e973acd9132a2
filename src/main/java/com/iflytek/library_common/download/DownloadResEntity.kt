/*
 * Carries one downloadable resource package between screens as a Parcelable: its URL, the local
 * zip and extraction paths, whether it replaces an existing record, and the package code, version,
 * mark, size and type. The parcel constructor and writeToParcel must keep the same field order,
 * and getZipFileName takes the file name from the URL.
 */
package com.iflytek.library_common.download

import android.os.Parcel
import android.os.Parcelable

data class DownloadResEntity(
    /** 下载url */
    var downloadUrl: String,
    /** 资源下载至本地路径 */
    var zipPath: String,
    /** 解压至本地路径 */
    var extractPath: String,
    /** 资源是否可更新 */
    var isUpdate: Boolean,

    var packageCode: String,

    var packageVersion: Int,

    var resourceMark: Int,

    var size: Double,

    var type: Int,


) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null string comes back as
     * an empty string, and the boolean is stored as one byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeString(zipPath)
        parcel.writeString(extractPath)
        parcel.writeByte(if (isUpdate) 1 else 0)
        parcel.writeString(packageCode)
        parcel.writeInt(packageVersion)
        parcel.writeInt(resourceMark)
        parcel.writeDouble(size)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取zip文件名
     * @return 返回zip文件名
     */
    fun getZipFileName(): String {
        // Returns the text after the last slash, or an empty string when the URL has no slash or
        // ends with one; e.g. "a/b/pkg.zip" gives "pkg.zip".
        var fileName = ""
        val urlLastSlashIndex = downloadUrl.lastIndexOf("/")
        if (urlLastSlashIndex != -1 && urlLastSlashIndex < downloadUrl.length - 1) {
            try {
                fileName = downloadUrl.substring(urlLastSlashIndex + 1)
            } catch (e: Exception) {
            }
        }
        return fileName
    }

    companion object CREATOR : Parcelable.Creator<DownloadResEntity> {
        override fun createFromParcel(parcel: Parcel): DownloadResEntity {
            return DownloadResEntity(parcel)
        }

        override fun newArray(size: Int): Array<DownloadResEntity?> {
            return arrayOfNulls(size)
        }
    }

}
