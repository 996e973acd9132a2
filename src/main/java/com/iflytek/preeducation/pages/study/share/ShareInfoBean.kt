/*
 * Carries what a share card shows and where it links, and moves between screens as a Parcelable.
 * Values come from the primary constructor, from a learning resource through the secondary
 * constructor, or back from a Parcel through CREATOR; writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.iflytek.preeducation.pages.study.share

import android.os.Parcel
import android.os.Parcelable

import com.iflytek.preeducation.pages.study.model.LearnResourceBean

data class ShareInfoBean(
    val cover: String?,
    val babyName: String?,
    val titleName: String?,
    val authorName: String?,
    val starCount: Int,
    val periodId: String?,
    val resourceType: Int,
    val firstShare: Boolean = false,
    val tabName: String?,
    val index: Int = 1
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; firstShare comes back true
     * for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Takes cover, title, author and periodId from learnResource, so a null learnResource leaves
     * all four null; a null at any step of the author chain leaves authorName null.
     */
    constructor(userName: String, star: Int, resType: Int, first: Boolean, tabName: String?, learnResource: LearnResourceBean?, index: Int) : this(
        learnResource?.cover,
        userName,
        learnResource?.name,
        learnResource?.resContent?.authorObj?.getContent(),
        star,
        learnResource?.id,
        resType,
        first,
        tabName,
        index
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(babyName)
        parcel.writeString(titleName)
        parcel.writeString(authorName)
        parcel.writeInt(starCount)
        parcel.writeString(periodId)
        parcel.writeInt(resourceType)
        // firstShare is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (firstShare) 1 else 0)
        parcel.writeString(tabName)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShareInfoBean {
            return ShareInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
