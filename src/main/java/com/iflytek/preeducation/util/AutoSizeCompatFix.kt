package com.iflytek.preeducation.util

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Lays a landscape screen out for a design width in dp: the density becomes the screen's width in
 * pixels over that width, so a layout written for 812 dp fills any landscape screen.
 */
object AutoSizeCompatFix {
    fun fixScreenForLand(resources: Resources, designWidthDp: Float) {
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return
        val metrics = resources.displayMetrics
        val density = maxOf(metrics.widthPixels, metrics.heightPixels) / designWidthDp
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density)
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }
}
