/*
 * Base activity that keeps the window immersive full-screen and rescales resources for landscape.
 * Both onCreate overloads apply fullScreen before super.onCreate, and it is applied again whenever
 * the window regains focus. getResources adjusts the resources on every access. finish adds a
 * slide transition.
 */
package com.iflytek.preeducation.base

import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity

import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.util.AutoSizeCompatFix

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        fullScreen()
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreen()
        super.onCreate(savedInstanceState)
    }



    override fun getResources(): Resources {
        // Runs on every resources access, including the one inside getDp, before the value is
        // returned.
        AutoSizeCompatFix.fixScreenForLand(super.getResources(), 812f)
        return super.getResources()
    }

    /**
     * Truncates toward zero: at density 2.0, getDp(10) gives 20, and at 1.5, getDp(3) gives 4.
     */
    protected fun getDp(dp: Int): Int {
        val resources = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics).toInt()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide transition replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreen()
        }
    }
}
