/*
 * Immutable value holder for one user's external account ids (openId, unionId and their platform
 * variants), plus headImage and nickname, all as non-null strings.
 */
package com.iflytek.preeducation.pages.mall

data class ThirdAccount(
    val userId: String,
    val openId: String,
    val unionId: String,
    val headImage: String,
    val nickname: String,
    val platformOpenId: String,
    val platformUnionId: String
)
