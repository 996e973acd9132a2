package com.iflytek.preeducation.pages.study.model

/**
 * Not Parcelable, unlike FeedBean, so it cannot go into a Bundle as is.
 */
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
