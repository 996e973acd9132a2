/*
 * Holds one calendar cell: the year, a one-based month, the day, the month's length, the weekday
 * index of its first day and a check-in status. It travels between components as a Parcelable.
 * dateString builds the key that CheckInBean matches against.
 */
package com.iflytek.preeducation.pages.checkin

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class CalendarHolderBean(
    val year: Int,
    val month: Int,
    var day: Int, // can modify 天
    val maxDay: Int,
    var weekIndexOfFirstDay: Int = -1,
    var clockStatus: Int = 0
) : Parcelable {
    /**
     * Calendar.MONTH counts from zero, so adding 1 stores months as 1 to 12; maxDay is that
     * month's actual length, for example 29 for a leap-year February.
     */
    constructor(c: Calendar) : this(c[Calendar.YEAR], c[Calendar.MONTH] + 1,
        c[Calendar.DAY_OF_MONTH], c.getActualMaximum(Calendar.DAY_OF_MONTH))

    /**
     * Reads must follow writeToParcel's order exactly; reordering either side shifts every field
     * into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeInt(maxDay)
        parcel.writeInt(weekIndexOfFirstDay)
        parcel.writeInt(clockStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each part is padded by form2, so month 3 and day 5 give a string ending "-03-05".
     */
    fun dateString() = "${form2(year)}-${form2(month)}-${form2(day)}"

    override fun toString(): String {
        return super.toString()
    }


    companion object CREATOR : Parcelable.Creator<CalendarHolderBean> {
        override fun createFromParcel(parcel: Parcel): CalendarHolderBean {
            return CalendarHolderBean(parcel)
        }

        override fun newArray(size: Int): Array<CalendarHolderBean?> {
            return arrayOfNulls(size)
        }
    }
}
