/*
 * Holds a lesson's section, title and author sentences, and merges the section's sentences into
 * one two-line text.
 */
package com.iflytek.preeducation.pages.study.model

data class ResContentBean(
    val sectionObj: SectionBean?,
    val titleObj: SentenceBean?,
    val type: String,
    val authorObj: SentenceBean?
) {
    fun isaContent(): String {

        var content = StringBuilder()

        var pinyin = StringBuilder()
        // Sentences lacking pinyin, content or audio yield null and are skipped.
        sectionObj?.sentence?.forEach {
            it.getIsaContent()?.split("\n")?.let {
                content.append(it[0]);
                pinyin.append(it[1])
            }

        }
        return content.toString() + "\n" + pinyin


    }
}
