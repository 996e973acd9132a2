/*
 * Produces the fallback attribution record as a JSON string with channel "default" and an empty
 * install_referrer, e.g. {"channel":"default","install_referrer":""}.
 */
package com.iflytek.library_base.attribution

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

/**
 * 默认的归因执行策略类
 */
class DefaultAttributionStrategy (private val context: Context) : AttributionStrategy {
    @Throws(JSONException::class)
    override fun executeAttribution(): String{
        val map = JSONObject()
        map.put("channel", channelId)
        map.put("install_referrer", "")
        return map.toString()
    }

    override val channelId: String
        get() = "default"
}
