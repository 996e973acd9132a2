/*
 * Reads install attribution from the Huawei AppGallery content provider and returns it as JSON.
 * executeAttribution calls getInstallReferrer, which queries the provider with this app's package
 * name and takes the track id from the first row's fifth column. It then logs the parsed fields.
 * The result goes out with channel "huawei" and is_deferred false.
 */
package com.iflytek.library_base.attribution

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * 华为的归因类
 */
class HuaweiAttributionStrategy(private val context: Context) : AttributionStrategy {
    private val TAG = "HuaweiAttributionStrategy"
    private val PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5"
    private val INDEX_ENTER_AG_TIME = 1 // 获取进入应用市场时间
    private val INDEX_INSTALLED_FINISH_TIME = 2 // 获取安装完成时间
    private val INDEX_START_DOWNLOAD_TIME = 3 // 获取开始下载时间
    private val INDEX_TRACKID = 4 // 获取trackid

    /**
     * 通过Provider扫描归因信息
     */
    @Throws(JSONException::class)
    override fun executeAttribution(): String {
        val jsonMap = JSONObject()
        jsonMap.put("channel", channelId)
        // A null referrer removes the key, since JSONObject.put drops names whose value is null,
        // so the output then carries only channel and is_deferred.
        jsonMap.put("install_referrer", getInstallReferrer())
        jsonMap.put("is_deferred", false)
        return jsonMap.toString()
    }

    /**
     * 从华为应用市场Provider读取trackid
     */
    private fun getInstallReferrer(): String? {
        var value: String? = null
        val uri = Uri.parse(PROVIDER_URI)
        val resolver = context
            .contentResolver
        // The package name is the only selection argument and no selection string is given,
        // leaving the provider to match it.
        val selectionArgs = arrayOf(context.packageName)
        var cursor: Cursor? = null
        // Any exception from the query or column reads is swallowed, so value stays null and
        // executeAttribution still returns JSON.
        try {
            cursor = resolver.query(uri, null, null, selectionArgs, null)
            if (cursor != null) {
                cursor.moveToFirst()
                Log.i(TAG, "packageName= ${selectionArgs.contentToString()}")
                // At least five columns are needed for index 4 to exist; fewer means this
                // AppGallery supplies no track id.
                if (cursor.columnCount > INDEX_TRACKID) {
                    Log.i(TAG,
                        "enter AppGallery time = "
                                + cursor.getString(INDEX_ENTER_AG_TIME))
                    Log.i(TAG, "installed time = "
                            + cursor.getString(INDEX_INSTALLED_FINISH_TIME))
                    Log.i(TAG, "download time = "
                            + cursor.getString(INDEX_START_DOWNLOAD_TIME))
                    Log.i(TAG, "track id = " + cursor.getString(INDEX_TRACKID))
                    value = cursor.getString(INDEX_TRACKID)
                } else {
                    Log.e(TAG, "AppGallery not support")
                }
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                // Parsing only feeds the logs; malformed JSON or a missing key throws
                // JSONException, which stops the remaining logs, but value is still returned
                // unchanged.
                val trackJson = JSONObject(value!!)
                Log.i(TAG, "json channel id = " + trackJson.getString("channel"))
                Log.i(TAG, "json callback = " + trackJson.get("callback"))
                Log.i(TAG, "json taskid = " + trackJson.get("taskid"))
                Log.i(TAG, "json subTaskId = " + trackJson.get("subTaskId"))
                Log.i(TAG, "json RTAID = " + trackJson.get("RTAID"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return value
    }

    override val channelId: String
        get() = "huawei"
}
