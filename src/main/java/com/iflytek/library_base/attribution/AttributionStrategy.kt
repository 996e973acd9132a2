package com.iflytek.library_base.attribution

import org.json.JSONException

/**
 * 归因策略接口
 */
interface AttributionStrategy {
    /**
     * 执行归因逻辑
     *
     * @return 渠道返回的信息
     */
    @Throws(JSONException::class)
    fun executeAttribution(): String

    /**
     * 获得渠道id
     *
     * @return 渠道id
     */
    val channelId: String
}
