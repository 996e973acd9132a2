/*
 * Holds the relative server paths for the hzs4 endpoints: the series list, lessons by series code,
 * course part status and saving recent progress.
 */
package com.iflytek.preeducation.http

object Story {
    const val getHzS4SeriesList = "/children/hzs4/getHzS4SeriesList"

    /**
     * 课程列表
     */
    const val getHzS4LessonListBySeriesCode = "/children/hzs4/getHzS4LessonListBySeriesCode"

    const val getHzS4CoursePartStatus = "/children/hzs4/getHzS4CoursePartStatus"

    /**
     * 当前进度上报
     */
    const val saveRecent = "/children/hzs4/saveRecent"
}
