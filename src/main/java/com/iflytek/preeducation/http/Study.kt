/*
 * Holds the relative server paths used for study features. They include the extended tabs list,
 * achievements and the video play credential. The tone, szj and gs groups each follow the same
 * pattern under their own prefix.
 */
package com.iflytek.preeducation.http

object Study {
    const val getExtendedTabsList = "/children/configCenter/getExtendedTabsList"

    /**
     * 成就
     */
    const val getAchievements = "/children/achievement/getAchievements"

    /**
     * 词-声调
     */
    const val getToneMapByPage = "/children/tone/getToneMapByPage"

    /**
     * The tone group has paged map, resource data, first-share check, bamboo-by-share,
     * part-for-study save, question save and share-sound save paths, which are spread through this
     * object.
     */
    const val checkToneShareFirst = "/children/tone/checkToneShareFirst"

    const val addBambooByShareTone = "/children/tone/addBambooByShareTone"

    const val getToneResourceData = "/children/tone/getToneResourceData"


    /**
     * The szj paths mirror the tone paths one for one, under the /children/szj/ prefix.
     */
    const val getSzjMapByPage = "/children/szj/getSzjMapByPage"

    const val getSzjResourceData = "/children/szj/getSzjResourceData"


    const val checkSzjShareFirst = "/children/szj/checkSzjShareFirst"

    const val addBambooByShareSzj = "/children/szj/addBambooByShareSzj"

    const val saveSzjPartForStudy = "/children/szj/saveSzjPartForStudy"

    const val saveSzjQuestion = "/children/szj/saveSzjQuestion"

    const val saveSzjCourseShareSound = "/children/szj/saveSzjCourseShareSound"


    /**
     * The gs paths repeat the same seven kinds again, under the /children/gs/ prefix.
     */
    const val getGsResourceData = "/children/gs/getGsResourceData"

    const val getGsMapByPage = "/children/gs/getGsMapByPage"


    const val checkGsShareFirst = "/children/gs/checkGsShareFirst"

    const val addBambooByShareGs = "/children/gs/addBambooByShareGs"


    const val saveGsPartForStudy = "/children/gs/saveGsPartForStudy"

    const val saveGsQuestion = "/children/gs/saveGsQuestion"

    const val saveGsCourseShareSound = "/children/gs/saveGsCourseShareSound"


    const val saveTonePartForStudy = "/children/tone/saveTonePartForStudy"

    const val saveToneQuestion = "/children/tone/saveToneQuestion"


    /**
     * Completes the tone group, whose save paths appear after the szj and gs paths.
     */
    const val saveToneCourseShareSound = "/children/tone/saveToneCourseShareSound"

    /**
     * 获取视频id播放凭证
     */
    const val getVideoIdPlayAuth = "/children/video/getVideoIdPlayAuth"
}
