package com.iflytek.preeducation.pages.study.model

data class BambooInfo(
    val points: Int, // 小红花数量
    val nowScore: Int, // 积分
    val level: Int, // 等级
    val maxScore: Int, // 最大积分
)
