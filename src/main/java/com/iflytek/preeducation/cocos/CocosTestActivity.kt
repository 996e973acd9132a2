/*
 * Runs the Cocos activity with a full-screen splash image over its content until hideSplash hides
 * it. The drawable is looked up by name in a package chosen from the app type, and launches
 * through startActivity or startActivityForResult add a slide transition.
 */
package com.iflytek.preeducation.cocos

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.content.Intent

import me.jessyan.autosize.internal.CancelAdapt

import org.cocos2dx.javascript.AppActivity

class CocosTestActivity : AppActivity(), CancelAdapt {

    private lateinit var ivSplash: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showSplash()
    }

    private fun showSplash() {
        ivSplash = ImageView(this).apply {
            setImageResource(splashBg)
            scaleType = ImageView.ScaleType.FIT_XY
        }
        // addContentView stacks the image above the Cocos view instead of replacing it.
        addContentView(ivSplash, WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        ))
    }

    private val splashBg: Int
        get() = resources.getIdentifier("drawable_splash","drawable", appPackage)

    /**
     * A FLAVOR_kind of "kindsz" selects the first package; any other value selects the second.
     */
    private val appPackage: String
        get() = if (TextUtils.equals("kindsz", CocoMsgBridge.getAppType())) {
            "com.iflytek.preeducation"
        } else {
            "com.iflytek.preeducationpy"
        }

    /**
     * post moves the change to the UI thread, so other threads may call this; calling it before
     * onCreate throws because ivSplash is not yet set.
     */
    internal fun hideSplash() = ivSplash.post {
        ivSplash.visibility = View.GONE
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
