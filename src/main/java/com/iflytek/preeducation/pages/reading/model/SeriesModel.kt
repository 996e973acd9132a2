package com.iflytek.preeducation.pages.reading.model

/**
 * 阅读地图的一个系列，取自 getHzS4SeriesList
 */
data class SeriesModel(
    val seriesCode: String? = null,
    val seriesName: String? = null,
    val version: Int = 0,
    val currentSeriesCode: String? = null, // 最近学习的系列
    var img: Int = 0,
)
