/*
 * Feed item model that Android can pass between components by hand-written Parcelable code. The
 * same item also builds a change fingerprint for list comparison and checks the local download
 * records to see whether its zip was already fetched. It can turn itself into a download request
 * entity. Parcel reads and writes must stay in the same field order.
 */
package com.iflytek.preeducation.pages.study.model

import android.os.Parcel
import android.os.Parcelable
import com.iflytek.library_common.db.DBUtils
import com.iflytek.library_common.download.DownloadResEntity
import com.iflytek.preeducation.adapter.ContentComparable
import com.iflytek.preeducation.ext.getAppType
import com.iflytek.preeducation.ext.sourceSavePath
import com.iflytek.preeducation.util.getFullUrl

data class FeedBean(
    val id: Long = 0,
    val name: String?,
    val authorContent: String?,
    val sort: Int = 0,
    val stars: Int = 0,
    val zipUrl: String?,
    val zipSize: Double = 0.0,
    val version: Int = 0,
    val cover: String?,
    val status: Int = 0,
    val showType: Int = 1,// 0 标识活动
): ContentComparable, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(authorContent)
        parcel.writeInt(sort)
        parcel.writeInt(stars)
        parcel.writeString(zipUrl)
        parcel.writeDouble(zipSize)
        parcel.writeInt(version)
        parcel.writeString(cover)
        parcel.writeInt(status)
        parcel.writeInt(showType)
    }

    /**
     * Joins id, name, author, zip URL, version, size, cover and stars, so a change in sort, status
     * or showType leaves the fingerprint unchanged. Null strings appear as the text "null".
     */
    override fun contentFingerPrinter(): String {
        return id.toString() + name + authorContent + zipUrl + version + zipSize + cover + stars
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Just delegates to hasCached, so both give the same answer.
     */
    fun zipHasCached(): Boolean {
        return hasCached()
    }

    /**
     * True when at least one download record matches this id, as a string, and this exact version.
     * A newer version therefore counts as not cached.
     */
    fun hasCached(): Boolean {
        return DBUtils.queryDownloadResDataCountByCode(id.toString(), version) > 0
    }

    /**
     * 转化成用于下载的 model
     */
    fun toDownLoadResEntity(): DownloadResEntity {
        // Reads the save path once, so the two path arguments below always get the same value. A
        // null zipUrl is passed on to getFullUrl as an empty string.
        val sourceSavePath = sourceSavePath
        return DownloadResEntity(
            (zipUrl ?: "").getFullUrl(),
            sourceSavePath,
            sourceSavePath,
            false,
            id.toString(),
            version,
            2,
            zipSize,
            getAppType()
        )
    }

    /**
     * The companion must be named CREATOR for Android to find the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<FeedBean> {
        override fun createFromParcel(parcel: Parcel): FeedBean {
            return FeedBean(parcel)
        }

        override fun newArray(size: Int): Array<FeedBean?> {
            return arrayOfNulls(size)
        }
    }
}
