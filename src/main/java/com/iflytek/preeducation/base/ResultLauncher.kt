/*
 * Contract for starting an Activity class with optional Parcelable params and receiving its
 * ActivityResult through a callback.
 */
package com.iflytek.preeducation.base

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult

interface ResultLauncher {
    fun launchActivityForResult(
        activityCls: Class<out Activity>,
        params: Parcelable? = null,
        resultBlock: ((ActivityResult) -> Unit)
    )
}
