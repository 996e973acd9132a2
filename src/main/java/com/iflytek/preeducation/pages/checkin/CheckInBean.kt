/*
 * Holds a check-in record's date string and status, where the status defaults to "0". same matches
 * a calendar cell by exact string equality with its dateString. The fingerprint joins date and
 * status for content comparison.
 */
package com.iflytek.preeducation.pages.checkin

import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.adapter.ContentComparable

data class CheckInBean(
    val clockDate: String,
    val clockStatus: String = "0",
) : ContentComparable {
    fun same(cell: CalendarHolderBean): Boolean {
        val sameDate = clockDate == cell.dateString()
        if (sameDate) {
            "$clockDate --> ${cell.dateString()}".print()
        }
        return sameDate
    }

    override fun contentFingerPrinter() = "$clockDate$clockStatus"
}
