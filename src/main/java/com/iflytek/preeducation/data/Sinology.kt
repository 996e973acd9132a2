/*
 * Holds a lesson's download details, which update overwrites field by field.
 */
package com.iflytek.preeducation.data

/**
 * 国学课数据类
 */
data class Sinology(

    var difficulty: Int = 0,

    var isDownload: String? = null,

    var lessonId: String? = "",

    var size: Int = 0,

    var type: Int = 5,

    var url: String? = null,

    var version: Int = 0
) {
    /**
     * Copies every field from data into this instance in place, so holders of this reference see
     * the new values.
     */
    fun update(data: Sinology){
        difficulty = data.difficulty
        isDownload = data.isDownload
        lessonId = data.lessonId
        size = data.size
        type = data.type
        url = data.url
        version = data.version
    }
}
