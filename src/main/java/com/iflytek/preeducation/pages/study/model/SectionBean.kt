/*
 * Holds one section's audio, image and translation fields alongside its sentence list, which
 * defaults to empty.
 */
package com.iflytek.preeducation.pages.study.model

data class SectionBean(
    val traudio: String,
    val sentence: List<SentenceBean> = listOf(),
    var showSentence: ArrayList<String>?,
    val image: String?,
    val translation: String?,
    val audio: String,
    val bjaudio: String
) {

}
