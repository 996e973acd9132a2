/*
 * Reports advertising conversions to a backend for app-store attribution and tracks next-day
 * retention. convPush launches a coroutine on the IO dispatcher that calls push with the publish
 * channel. For ACTIVATION it then saves the local day index under a shared key. clPush reads that
 * key, and when it holds exactly yesterday's index, it sends RETENTION and overwrites the key.
 * push skips users whose cached attribution data has a utm_source and needs an OAID before it
 * posts.
 */
package com.iflytek.preeducation.ad

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.data.KVCache
import com.iflytek.predu.core.data.defaultKVCacheOrNull
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.ext.putIfAbsent
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.util.PublishChannel
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 功能描述:广告回传管理类
 */
class ADForStoreManager {
    /**
     * Returns true when the server's data field is true or when a utm_source exists. It returns
     * false for a missing OAID, a false or null data field, or any exception, which is printed and
     * swallowed.
     */
    suspend fun push(channelName: String?, convType: String?): Boolean {
        delay(1000)
        try {
            //            先判断是否是广告来历的用户
            val attributionData =
                KVCache(
                    Map::class.java,
                    "AttributionData",
                    defaultKVCacheOrNull()
                ).getValue(emptyMap<Any, Any>())
            (attributionData["utm_source"] as String?)?.takeIf { it.isNotEmpty() }?.also {
                "utm_source:$it 有值不向应用商店回传数据".print()
                return true
            }


            val oaid = OAIDProvider.getOAID(BaseApplication.appContext)
            oaid ?: return false
            val push = KVCache(Int::class.javaObjectType, "", defaultKVCacheOrNull())

            val build = JSONObject().apply {
                putIfAbsent("oaid", oaid)
                putIfAbsent("convTime", System.currentTimeMillis())
                putIfAbsent("platformType", channelName)
                putIfAbsent("convType", convType)
            }
            val endpoint = "/children/advertise/uploadData"
            // The env prefix is added unless the endpoint already starts with a slash and the env.
            // With env "api", the path becomes "api/children/advertise/uploadData".
            val finalUrl =
                if (endpoint.startsWith("/${HttpApiManager.mConfig.env}")) endpoint else HttpApiManager.mConfig.env + endpoint
            val api = HttpApiManager.create(HttpApiManager.SimpleApi::class.java)
            val response = api.post(finalUrl, build.toString())
                .execute().body()?.let {
                    try {
                        Gson().fromJson(
                            it,
                            object : TypeToken<ApiResponse<Boolean?>?>() {
                            }.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // When Gson fails, the code and message are read by hand. A non-numeric
                        // code or a missing field throws into the outer catch, which returns
                        // false.
                        val jsonObject = JSONObject(it)
                        val code = Integer.parseInt(jsonObject.getString("code"))
                        ApiResponse<Boolean>(
                            code, jsonObject.getString("message"),
                            null
                        )
                    }
                }
            response ?: throw NullPointerException(endpoint + "->body = null")
            return response.data == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        private const val TODAY_INDEX_KEY = "STORE_PUSH_RETENTION"

        @JvmStatic

        /**
         * 次留的检查触发
         */
        fun clPush() {
            val push = KVCache(Int::class.javaObjectType, TODAY_INDEX_KEY, defaultKVCacheOrNull())
            val cachedValue = push.getValue(0)
            val today = getTodayIndex()
            // Fires only on the day right after the stored index. For example, stored 19000 and
            // today 19001 give 1, while the same day gives 0 and no stored value gives today
            // itself.
            if (today - cachedValue == 1) {
                "触发次留cachedValue:$cachedValue,today:$today".print()
                //触发
                convPush("RETENTION")
                //记为已触发，避免重复回传
                KVCache(
                    Int::class.javaObjectType,
                    TODAY_INDEX_KEY,
                    defaultKVCacheOrNull()
                ).saveValue(1)
            }
        }

        @JvmStatic
        fun convPush(convType: String): Job {
            return CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }) {
                "回传逻辑触发：$convType".print()
                // The result of push is not checked, so the activation day is stored even when the
                // upload is skipped or fails.
                ADForStoreManager().push(
                    PublishChannel.getChannel(BaseApplication.appContext),
                    convType
                )
                //如果是激活回传则记录当天的索引，用于次留判断
                if (convType == "ACTIVATION") {
                    val todayIndex = getTodayIndex()
                    KVCache(
                        Int::class.javaObjectType,
                        TODAY_INDEX_KEY,
                        defaultKVCacheOrNull()
                    ).saveValue(todayIndex)
                }
            }
        }

        //按本地时区计算的自1970年起的天数，相邻两天相差1
        fun getTodayIndex(): Int {
            val instance = Calendar.getInstance()
            // Adding the zone and daylight offsets moves UTC to local time before dividing by a
            // day's milliseconds. In UTC+8 at 23:00 UTC, the extra 28,800,000 ms moves the index
            // to the next day, which matches the local date.
            val offset = instance[Calendar.ZONE_OFFSET] + instance[Calendar.DST_OFFSET]
            return ((instance.timeInMillis + offset) / 86_400_000L).toInt()
        }
    }
}
