/*
 * Carries the study navigation arguments between screens as a Parcelable: an optional feed item,
 * tab name, index and optional lesson id. The CREATOR companion rebuilds it through the Parcel
 * constructor.
 */
package com.iflytek.preeducation.pages.study

import android.os.Parcel
import android.os.Parcelable
import com.iflytek.preeducation.pages.study.model.FeedBean

data class NavParams(var feedBean: FeedBean?, val tabName: String?, val index: Int, val lessonId: String? = null) :
    Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other misaligns every field that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FeedBean::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(feedBean, flags)
        parcel.writeString(tabName)
        parcel.writeInt(index)
        parcel.writeString(lessonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavParams> {
        override fun createFromParcel(parcel: Parcel): NavParams {
            return NavParams(parcel)
        }

        override fun newArray(size: Int): Array<NavParams?> {
            return arrayOfNulls(size)
        }
    }
}
