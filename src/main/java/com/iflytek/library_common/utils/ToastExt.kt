/*
 * Shows toasts from string or resource-id receivers through one shared Toast that is created once
 * and then reused with new text. Calls made off the main thread are dropped silently. debugToast
 * shows nothing.
 */
package com.iflytek.library_common.utils

import android.os.Looper
import android.widget.Toast
import com.iflytek.library_base.BaseApplication

/**
 * Once this is set, later calls only replace the text, so the duration given on first creation
 * stays in effect.
 */
private var toast: Toast? = null

fun String.toast(duration: Int = Toast.LENGTH_SHORT) {
    showToast(this, duration)
}

fun Int.toast(duration: Int = Toast.LENGTH_SHORT) {
    showToast(this, duration)
}

fun String.debugToast(duration: Int = Toast.LENGTH_LONG) {
    // Debug toasts are disabled.
    if (Looper.myLooper() == Looper.getMainLooper()) {
    }
}

private fun showToast(resId: Int, duration: Int) {
    // No looper check passes off the main thread, so background callers see no toast and get no
    // error.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        (toast?.let {
            it.setText(resId)
            toast
        } ?: Toast.makeText(BaseApplication.appContext, resId, duration).also {
            toast = it
        })?.show()
    }
}

private fun showToast(content: String, duration: Int) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        (toast?.let {
            it.setText(content)
            toast
        } ?: Toast.makeText(BaseApplication.appContext, content, duration).also {
            toast = it
        })?.show()
    }
}
