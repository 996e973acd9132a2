package com.iflytek.preeducation.pages.challenge.idiom

/**
 * 成语挑战题目
 * version: 题目版本
 * */
data class IdiomData(
    val difficulty: Int,
    val id: String,
    val idiom: String,
    val idiomPy: String,
    val questionContent: String,
    val version: Int
)
