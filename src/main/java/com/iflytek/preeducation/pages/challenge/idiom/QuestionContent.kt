/*
 * Data model for one idiom question: question text and pinyin, audio, the answer, and a list of
 * Option choices.
 */
package com.iflytek.preeducation.pages.challenge.idiom

data class QuestionContent(
    val answer: String,
    val audio: String,
    val options: ArrayList<Option>,
    val question: String,
    val questionPinyin: String
)
