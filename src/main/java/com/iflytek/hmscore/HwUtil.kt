/*
 * Initializes Huawei app services with the default account auth parameters and reports success or
 * failure to block as true or false; the default block ignores the result.
 */
package com.iflytek.hmscore

import android.util.Log
import com.huawei.hms.common.ApiException
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.account.request.AccountAuthParams
import com.iflytek.library_base.BaseApplication

/**
 * 华为服务相关功能
 */
object HwUtil {

    private const val TAG = "print#HW"

    /**
     * 华为应用服务初始化
     */
    fun init(block: (Boolean) -> Unit = {}) {
        Log.i(TAG, "HwUtil:调用")
        val authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM
        // The client is built from BaseApplication.mActivity as it stands when init is called,
        // whereas HwUpdate uses appContext.
        val client = JosApps.getJosAppsClient(BaseApplication.mActivity).init(AppParams(authParams))
        client.addOnSuccessListener {
            Log.i(TAG, "HwUtil:init success")
            block.invoke(true)
        }.addOnFailureListener { e ->
            Log.i(TAG, "HwUtil:init failed, " + e.message)
            if (e is ApiException) {
                e.statusCode
            }
            block.invoke(false)
        }
    }

}
