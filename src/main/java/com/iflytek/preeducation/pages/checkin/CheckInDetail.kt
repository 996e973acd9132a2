/*
 * Carries study statistics and a check-in status as plain immutable values.
 */
package com.iflytek.preeducation.pages.checkin

data class CheckInDetail(
        val studyStoryName: String,
        val studyHzNumber: Int,
        val showNumber: Int,
        val studyTotal: Int,
        val clockStatus: String
)
