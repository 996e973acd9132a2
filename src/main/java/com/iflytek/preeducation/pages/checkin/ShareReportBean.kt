/*
 * Holds the figures for one child's check-in share report so it can be passed between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them. Any field that is added, removed or moved must change in both places.
 */
package com.iflytek.preeducation.pages.checkin

import android.os.Parcel
import android.os.Parcelable

/**
 * The strings and the content list may be null. The numeric fields have no null form.
 */
data class ShareReportBean(
        //子女ID
        val childId: String?,
        //内容，用于展示 ["领读2个汉字", "训练744次"]
        val content: MutableList<String>?,
        //扫描二维码进入的地址
        val courseUrl: String?,
        //每日训练次数
        val dailyPracticeTimes: Int,
        //每日学习时长
        val dailyStudyTime: Double,
        //领读汉字数量
        val hzCount: Int,
        //"lessonType": "first", fist:成长等级      fourth:高年级成长等级       second:中高年级成长等级       third:低年级成长等级
        val lessonType: String?,
        //子女姓名
        val name: String?,
        //用户昵称
        val nickName: String?,
        //学期id
        val periodId: String?,
        //子女图片
        val picture: String?,
        //朗读次数
        val practiceCount: Int,
        //正确率
        val rate: Double,
        //朗读文字
        val readWords: String?,
        //朗读星级
        val starCount: Int,
        //打卡天数
        val szClockInDays: Int,
        //测试时长
        val testTime: Double,
        //学生所在年级第几名
        val sort: Int
) : Parcelable {
    /**
     * CREATOR calls this constructor. readString and createStringArrayList give back null where
     * null was written, which matches the nullable properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt()) {
    }

    /**
     * Writes all 18 fields in declaration order. For example, content comes second as a
     * length-prefixed list, so the reader must call createStringArrayList at that same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(childId)
        parcel.writeStringList(content)
        parcel.writeString(courseUrl)
        parcel.writeInt(dailyPracticeTimes)
        parcel.writeDouble(dailyStudyTime)
        parcel.writeInt(hzCount)
        parcel.writeString(lessonType)
        parcel.writeString(name)
        parcel.writeString(nickName)
        parcel.writeString(periodId)
        parcel.writeString(picture)
        parcel.writeInt(practiceCount)
        parcel.writeDouble(rate)
        parcel.writeString(readWords)
        parcel.writeInt(starCount)
        parcel.writeInt(szClockInDays)
        parcel.writeDouble(testTime)
        parcel.writeInt(sort)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that the Android runtime finds the static creator field when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ShareReportBean> {
        override fun createFromParcel(parcel: Parcel): ShareReportBean {
            return ShareReportBean(parcel)
        }

        /**
         * Gives an array of nulls of the requested size, used when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<ShareReportBean?> {
            return arrayOfNulls(size)
        }
    }
}
