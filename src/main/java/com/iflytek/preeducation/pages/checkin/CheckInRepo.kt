package com.iflytek.preeducation.pages.checkin

import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.CheckIn
import com.iflytek.preeducation.http.fetchData

/**
 * The study calendar's requests to the parent centre; each failure comes back as a response with
 * its code, never thrown.
 */
class CheckInRepo : BaseRepository() {

    suspend fun getPunchInAppReport(): ApiResponse<ShareReportBean> =
        CheckIn.getPunchInAppReport.fetchData()

    /** Checks today in for the term [periodId], which earns the points. */
    suspend fun addPointsPunchIn(periodId: String): ApiResponse<Any> =
        CheckIn.addPointsPunchIn.fetchData(mapOf("periodId" to periodId))

    suspend fun checkUserAssetPermissions(): ApiResponse<String> =
        CheckIn.checkUserAssetPermissions.fetchData()

    suspend fun queryClockStudyDetail(): ApiResponse<CheckInDetail> =
        CheckIn.queryClockStudyDetail.fetchData()

    /** The days checked in from [start] to [end], both "yyyy-MM-dd". */
    suspend fun queryClockCalendarList(start: String, end: String): ApiResponse<List<CheckInBean>> =
        CheckIn.queryClockCalendarList.fetchData(mapOf("startDate" to start, "endDate" to end))
}
