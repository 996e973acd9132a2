package com.iflytek.preeducation.pages.study.model

/**
 * {
 *    "addPoints": 10,
 *    "totalPoints": 100,
 *    "ifMax": false
 * }
 */
data class BambooResponse(
    val addPoints: Int,
    val totalPoints: Int,
    val ifMax: Boolean
)
