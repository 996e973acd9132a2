/*
 * Data model for a single answer option: its text and pinyin, both defaulting to empty.
 */
package com.iflytek.preeducation.pages.challenge.idiom

data class Option(
    val option: String = "",
    val optionPinyin: String = ""
)
