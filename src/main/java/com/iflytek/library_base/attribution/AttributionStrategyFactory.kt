/*
 * Picks the attribution strategy for a channel id: "huawei" in any letter case, lowercased with
 * Locale.ROOT so device language does not matter, gets the Huawei strategy, and every other id
 * gets the default one.
 */
package com.iflytek.library_base.attribution

import android.content.Context
import java.util.Locale

/**
 * 归因策略工厂
 */
object AttributionStrategyFactory {
    /**
     * 根据渠道id生成对应的策略类
     *
     * @param channel 渠道id
     * @return 对应的策略类
     */
    fun create(context: Context, channel: String): AttributionStrategy {
        return when (channel.lowercase(Locale.ROOT)) {
            "huawei" -> HuaweiAttributionStrategy(context)
            else -> DefaultAttributionStrategy(context)
        }
    }
}
