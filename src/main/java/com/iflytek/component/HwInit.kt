/*
 * Starts the HwUtil helper and attaches the HwAccount and HwPayUtils singletons as lifecycle
 * observers to pages that need them. register checks a PageActivity's page URLs: the login page
 * gets account handling, the store home gets both payment and account handling, and the parent
 * center and account pages get account handling.
 */
package com.iflytek.component

import android.app.Activity
import android.util.Log
import app.jaltero.framework.activity.PageActivity
import com.iflytek.hmscore.HwAccount
import com.iflytek.hmscore.HwPayUtils
import com.iflytek.hmscore.HwUtil
import com.iflytek.library_base.info.PageInfo

object HwInit {
    private val TAG = "HwInit_sz"

    fun init() {
        Log.d(TAG, "init: ")

        HwUtil.init()
    }

    fun register(activity: Activity) {
        try {
            // An activity that is not a PageActivity gives null here, so the comparison with true
            // is false and nothing is attached. This check reads url, while the later checks read
            // originUrl.
            if ((activity as? PageActivity)?.pageInfo?.url?.contains("LoginPage.js") == true) {
                (activity as? PageActivity)?.lifecycle?.addObserver(HwAccount.getInstance())
            }

            if ((activity as? PageActivity)?.pageInfo?.originUrl?.contains("StoreHome.js") == true) {
                (activity as? PageActivity)?.lifecycle?.addObserver(HwPayUtils.getInstance())
                (activity as? PageActivity)?.lifecycle?.addObserver(HwAccount.getInstance())
            }

            if ((activity as? PageActivity)?.pageInfo?.originUrl?.contains("ParentCenterHome.js") == true) {
                (activity as? PageActivity)?.lifecycle?.addObserver(HwAccount.getInstance())
            }

            if ((activity as? PageActivity)?.pageInfo?.originUrl?.contains("AccountSu.js") == true) {
                (activity as? PageActivity)?.lifecycle?.addObserver(HwAccount.getInstance())
            }

            Log.d(TAG, "onActivityCreated: url  ${(activity as? PageActivity)?.pageInfo?.url}")
            Log.d(TAG, "onActivityCreated: originUrl  ${(activity as? PageActivity)?.pageInfo?.originUrl}")
            Log.d(TAG, "onActivityCreated: pageUrl = ${PageInfo.pageUrl}")
        } catch (e: Exception) {
            Log.e(TAG, "onActivityCreated: $e")
        }
    }
}
