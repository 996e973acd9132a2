/*
 * Wraps the AppLog SDK for user identity, user profile properties, common header parameters and
 * event reporting, and logs each input through print first. Both event methods pass their
 * parameters through getAttribution. On Huawei devices, getAttribution adds a device ID and an
 * attribution string. That string is produced by the shared strategy and kept in SPUtils storage,
 * guarded by an isFirstLaunch flag.
 */
package com.iflytek.library_base.bytedance

import android.text.TextUtils
import android.util.Log
import com.bytedance.applog.AppLog
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_base.attribution.AttributionStrategy
import com.iflytek.library_base.attribution.AttributionStrategyFactory
import com.iflytek.library_base.utils.DeviceIdHelper
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.luck.picture.lib.tools.SPUtils
import org.json.JSONObject

object ByteDance {
    /**
     * Built when the object is first used, with the "huawei" key; getAttribution rebuilds it if it
     * is null.
     */
    private var strategy: AttributionStrategy? =AttributionStrategyFactory.create(BaseApplication.appContext,"huawei")

    /**
     * 设置用户唯一标识(userId)并立即上报
     *
     * @param userId 唯一标识，用于关联用户不同阶段或者不同端的行为
     */
    fun setUserUniqueID(userId: String?) {
        AppLog.setUserUniqueID(userId)
        "userId:$userId".print()
        AppLog.flush()
    }

    /**
     * 设置用户属性(自定义属性)
     */
    fun profileSet(json: String) {
        json.print()
        // toJsonObj throws JSONException for malformed text, which is not caught here and reaches
        // the caller; profileSetOnce behaves the same way.
        AppLog.profileSet(toJsonObj(json))
    }

    /**
     * 设置用户属性(自定义属性)，如果已经设置过，则不会在设置，而是忽略
     */
    fun profileSetOnce(json: String) {
        json.print()
        AppLog.profileSetOnce(toJsonObj(json))
    }


    /**
     * 添加单个公参
     *
     * @param [keyPublic] 公参名称
     * @param [valuePublic] 公参值 String 值
     */
    fun setHeaderInfoSingle(keyPublic: String, valuePublic: String) {
        "keyPublic:$keyPublic,valuePublic:$valuePublic".print()
        AppLog.setHeaderInfo(keyPublic, valuePublic)
    }

    /**
     * 添加多个公参
     */
    fun setHeaderInfo(map: HashMap<String, Any>) {
        HttpApiManager.toJSON(map).print()
        AppLog.setHeaderInfo(map)

    }

    /**
     * 移除指定公参
     *
     * @param [keyPublic] 公参名称
     */
    fun removeHeaderInfo(keyPublic: String) {
        AppLog.removeHeaderInfo(keyPublic)
    }

    /**
     * 上报埋点事件(不带参数)
     *
     * @param [event] 埋点事件
     */
    fun upEvent(event: String) {
        // Any exception is swallowed, so the event is dropped
        // without notice.
        try {
            event.print()
            AppLog.onEventV3(
                event,
                getAttribution(JSONObject())
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 上报埋点事件(带参数)
     *
     * @param [event] 埋点事件
     * @param [json] 埋点参数
     */
    fun upEventWithParams(event: String, json: String) {
        // A malformed params string throws inside this try, so the event is dropped rather than
        // sent without params.
        try {
            "$event-->$json".print()
            AppLog.onEventV3(
                event,

                getAttribution(toJsonObj(json))

            )
        } catch (e: Exception) {

        }
    }
    /**
     * 华为设备上为埋点数据补充设备ID和归因信息
     *
     * @param result
     * @return [JSONObject]
     */
    fun getAttribution(result: JSONObject): JSONObject{
        try
        {
            if (DeviceIdHelper.isHuawei()){
                val deviceIds=DeviceIdHelper.getDeviceId(BaseApplication.appContext)

                val isFirstLaunch= SPUtils.getInstance().getString("isFirstLaunch").toString()

                // An empty flag sends this call down the one-time path; afterwards the flag is
                // "1". If executeAttribution throws, the catch below skips writing the flag, so
                // attribution is tried again on the next event.
                if (TextUtils.isEmpty(isFirstLaunch)) {
                    if (strategy == null) {
                        strategy=AttributionStrategyFactory.create(BaseApplication.appContext, "huawei")
                    }
                    SPUtils.getInstance().put("attribution",strategy!!.executeAttribution())
                    SPUtils.getInstance().put("isFirstLaunch","1")
                }

                // These fields are added on every Huawei call, not only the first; the attribution
                // value is whatever was stored on the first successful run.
                result.put("deviceId",deviceIds.get("deviceId"))
                result.put("deviceIdType","OAID")
                result.put("attribution",SPUtils.getInstance().getString("attribution"))
                Log.d("ByteDance", "埋点数据:$result")
            }
        }
        catch (e:Exception){
            // Fields already put into result stay, and the partly filled object is still returned,
            // so the event is still sent.
            Log.e("ByteDance", "埋点数据异常:$e")
        }
        return result
    }

    /**
     * Throws JSONException for any text that does not parse as a JSON object, including an empty
     * string.
     */
    private fun toJsonObj(json: String): JSONObject {
        return JSONObject(json)

    }
}
