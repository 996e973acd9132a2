/*
 * Resolves a color resource id to its color value through the application context.
 */
package com.iflytek.library_common.utils

import android.os.Build
import com.iflytek.library_base.BaseApplication

/**
 * From API 23 the two-argument getColor is called with no theme, and older versions use the
 * one-argument form.
 */
val Int.toColorCompat: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) BaseApplication.appContext.resources.getColor(this, null) else BaseApplication.appContext.resources.getColor(this)
