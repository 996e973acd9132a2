/*
 * Groups relative request paths for parent-center check-in features: adding points, study detail,
 * the calendar list, the report and the asset permission check.
 */
package com.iflytek.preeducation.http

object CheckIn {

    /**
     * 家长中心-打卡加积分
     */
    const val addPointsPunchIn = "/children/parentCenter/addPointsPunchIn"
    /**
     * 家长中心-打卡学习详情
     */
    const val queryClockStudyDetail = "/children/parentCenter/queryClockStudyDetail"
    /**
     * 家长中心-打卡日历列表
     */
    const val queryClockCalendarList = "/children/parentCenter/queryClockCalendarList"
    /**
     * 家长中心-打卡报告
     */
    const val getPunchInAppReport = "/children/parentCenter/getPunchInAppReport"

    /***
     * 检验用户资产权限
     */
    const val checkUserAssetPermissions = "/children/parentCenter/checkUserAssetPermissions"
}
