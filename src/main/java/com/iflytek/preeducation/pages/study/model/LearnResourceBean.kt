/*
 * Maps learning resources into feed items and turns sentences into word lines for phonetic
 * display.
 */
package com.iflytek.preeducation.pages.study.model

import com.iflytek.preeducation.view.PhoneticTextView

data class LearnResourceBean(
    val cover: String?,
    val aliyunUrl: String?,
    /** 标识该内容是否需要付费 1:需要付费  0：免费 */
    val isPay: Int,
    val zipSize: Int,
    val zipUrl: String?,
    val name: String?,
    val id: String,
    val sort: Int,
    val version: Int,
    val m3u8Url: String?,
    val resContent: ResContentBean?,
)

/**
 * id.toLong() throws NumberFormatException if id is not numeric. authorContent becomes an empty
 * string, stars and status are 0, and showType is 0 rather than the default 1.
 */
fun LearnResourceBean.toFeedBean(): FeedBean {
    return FeedBean(
        id.toLong(), name, "", sort, 0, zipUrl, zipSize.toDouble(), version, cover, 0, 0
    )
}

fun SentenceBean.toWordLine(updateBlock: (PhoneticTextView.Word, index: Int) -> Unit = { _, _ -> }): PhoneticTextView.WordLine {
    // Null content or pinyin becomes an empty string. With no symbol, the third argument is null.
    val line = PhoneticTextView.WordLine(getContent() ?: "", getPinyin() ?: "", getSymbol()?.toCharArray()?.firstOrNull())

    // The first symbol character is already part of the line; the rest are appended as words
    getSymbol()?.toCharArray()?.forEachIndexed { index, c ->
        if (index != 0) {
            line.addWord(PhoneticTextView.Word(c))
        }
    }
    line.allWords().forEachIndexed { index, word ->
        if (word.hz == '\u6450') {
            // Gives one specific character a smaller pinyin size before updateBlock runs, so the
            // callback can still override it.
            word.pyTextSizeSP = 8f
        }
        updateBlock(word, index)
    }
    return line
}
