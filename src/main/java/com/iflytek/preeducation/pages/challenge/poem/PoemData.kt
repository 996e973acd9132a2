/*
 * Holds one poem challenge entry, with head and tail sentences and their pinyin and voice fields
 * plus cover, zip and version details, and makes it Parcelable so it can travel in a navigation
 * Bundle. writeToParcel and the Parcel constructor must handle the fifteen fields in the same
 * order, with ints at the same positions, since a Parcel is read back sequentially without names.
 */
package com.iflytek.preeducation.pages.challenge.poem

import android.os.Parcel
import android.os.Parcelable

data class PoemData(
    val author: String,
    val cover: String,
    val difficulty: Int,
    val headPinyin: String,
    val headSentence: String,
    val headVoice: String,
    val id: String,
    val name: String,
    val poemId: String,
    val tailPinyin: String,
    val tailSentence: String,
    val tailVoice: String,
    val version: Int,
    val zip: String,
    val zipSize: Int
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so fields are never null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    /**
     * Differs from the data class default only by quoting each string value.
     */
    override fun toString(): String {
        return "PoemData(author='$author', cover='$cover', difficulty=$difficulty, headPinyin='$headPinyin', headSentence='$headSentence', headVoice='$headVoice', id='$id', name='$name', poemId='$poemId', tailPinyin='$tailPinyin', tailSentence='$tailSentence', tailVoice='$tailVoice', version=$version, zip='$zip', zipSize=$zipSize)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(cover)
        parcel.writeInt(difficulty)
        parcel.writeString(headPinyin)
        parcel.writeString(headSentence)
        parcel.writeString(headVoice)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(poemId)
        parcel.writeString(tailPinyin)
        parcel.writeString(tailSentence)
        parcel.writeString(tailVoice)
        parcel.writeInt(version)
        parcel.writeString(zip)
        parcel.writeInt(zipSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances, so the companion
     * object must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<PoemData> {
        override fun createFromParcel(parcel: Parcel): PoemData {
            return PoemData(parcel)
        }

        override fun newArray(size: Int): Array<PoemData?> {
            return arrayOfNulls(size)
        }
    }

}
