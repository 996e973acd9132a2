/*
 * Puts an activity into immersive full-screen, hiding status and navigation bars and laying
 * content out beneath them.
 */
@file:JvmName("BaseActivityKt")

package com.iflytek.preeducation.base

import android.app.Activity
import android.view.View

/** 全屏 */
fun Activity.fullScreen() {
    // Assignment replaces any flags set earlier rather than adding to them.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
