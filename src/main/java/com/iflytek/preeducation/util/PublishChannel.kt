/*
 * Maps the device's system brand to a channel id string, choosing between two fixed tables by the
 * configured network environment. getChannel supplies the lookup key, channelIdMap holds the
 * table, and getChannelId combines them, turning an unknown brand or any failure into an empty
 * string.
 */
package com.iflytek.preeducation.util

import android.content.Context
import com.iflytek.library_base.info.DeviceInfo
import com.iflytek.predu.core.net.HttpApiManager

object PublishChannel {

    @JvmStatic
    fun getChannel(ctx: Context?): String {
        return DeviceInfo.deviceInfo.systemBrand
    }

    /**
     * Built lazily, so the environment check runs once at first access and later config changes do
     * not switch tables. Keys are matched exactly and case-sensitively against the brand string.
     */
    private val channelIdMap: Map<String, String> by lazy {
        // Only the exact string "prod" selects the first table; any other env value falls to the
        // second.
        if (HttpApiManager.mConfig.env == "prod") {
            mapOf(
                "yxp" to "1473180679320518658",
                "dsl" to "1473180728417529858",
                "xuexiji" to "1473180791088820226",
                "bubugao" to "1473180591595139074",
                "shengzhenyouwei" to "1480740953030864897",
                "JLKR" to "1541702079249006593",
                "YZQA" to "1545306477169160193",
                "YZQB" to "1545306767869493250",
                "YZQC" to "1545306939402432513",
                "YZQD" to "1545307372042207233",
                "YZQE" to "1545307550102994945",

                "LKDA" to "1545307798653255681",
                "LKDB" to "1545308299411210241",
                "JLA" to "1545304934589546497",
                "JLB" to "1545305262080802817",
                "JLC" to "1545305466757132289",
                "JLD" to "1545305658503933953",
                "JLE" to "1545305865972498433",
                "JLZT" to "1549237167350820866",
                "huawei" to "1590528546320101377",
                "XM" to "1590528688116936706",
                "OPPO" to "1590527094424023042",
                "VIVO" to "1590528398483468289",

                "YYB" to "1590528989519622145",
                "PG" to "1590528821768433666",
                "JDF" to "1559020016095870978",
                "JXWX" to "1623205279024230401",
                "GLXY" to "1623934763534270465",
                "YXXY" to "1623931874438955009",
                "XIWO" to "1624986905278361602",
                "FXXJ" to "1658646442066984961",
                "SLL" to "1660574875407761409",
                "MZ" to "1660575127078584321",
                "XCYY" to "1656844421142360066",
                "HWads" to "1663823494634160130",
                "BDXXJ" to "1647853130531880962",

            )
        } else {
            // This table lacks one key the production table has and gives several shared keys
            // different ids, so a brand can resolve in one environment and not in the other.
            mapOf(
                "yxp" to "1473180679320518658",
                "dsl" to "1473180728417529858",
                "xuexiji" to "1473177400331091969",
                "bubugao" to "1473176310361505793",
                "JDF" to "1559020016095870978",
                "JLKR" to "1541702079249006593",
                "YZQA" to "1545306477169160193",
                "YZQB" to "1545306767869493250",
                "YZQC" to "1545306939402432513",
                "YZQD" to "1545307372042207233",
                "YZQE" to "1545307550102994945",

                "LKDA" to "1545307798653255681",
                "LKDB" to "1545308299411210241",
                "JLA" to "1545304934589546497",
                "JLB" to "1545305262080802817",
                "JLC" to "1545305466757132289",
                "JLD" to "1545305658503933953",
                "JLE" to "1545305865972498433",

                "JLZT" to "1593162363238760450",
                "huawei" to "1593163992520343553",
                "XM" to "1593164126289281025",
                "OPPO" to "1593212639085740033",
                "VIVO" to "1593212763325218818",
                "YYB" to "1590528989519622145",
                "PG" to "1593167185253908482",
                "JXWX" to "1623205279024230401",
                "GLXY" to "1623934763534270465",
                "YXXY" to "1623931874438955009",
                "XIWO" to "1624986905278361602",
                "FXXJ" to "1658646442066984961",
                "SLL" to "1660574875407761409",
                "MZ" to "1660575127078584321",
                "XCYY" to "1656844421142360066",
                "HWads" to "1663823494634160130",
                "BDXXJ" to "1647853130531880962",
            )
        }
    }

    /**
     * Returns the id for this device's brand, or an empty string when the brand is not a key or
     * anything in the lookup throws.
     */
    fun getChannelId(ctx: Context): String {
        // runCatching also covers the lazy table build and the DeviceInfo read, so an exception
        // there becomes a null result instead of propagating.
        val channelId = runCatching {
            channelIdMap[getChannel(ctx)]
        }.getOrNull()
        return channelId ?: ""
    }

}
