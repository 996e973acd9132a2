/*
 * Hosts the reading layout and sizes it through AutoSize, using `isPad`, which is decided by
 * whether the inflated layout contains a pad-only view. It also listens for local timer
 * broadcasts. A start broadcast opens the nap page at once if the activity is started; otherwise
 * the launch is stored in `napBreakPoint` and run on the next `onResume`. An end broadcast drops
 * any pending launch.
 */
package com.iflytek.preeducation.pages.reading

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.nap.NapActivity
import com.iflytek.preeducation.util.AutoSizeCompatFix
import me.jessyan.autosize.internal.CustomAdapt

class ReadingMapActivity : AppCompatActivity(), CustomAdapt {
    /**
     * Null until `onCreate` inflates the layout, so size hooks called earlier fall back to the
     * phone values.
     */
    var isPad: Boolean? = null

    // Deferred nap page launch, run on the next resume when the timer fired while in background
    private var napBreakPoint: (() -> Unit)? = null

    override fun isBaseOnWidth(): Boolean = false

    /**
     * Design size is 750 dp on pad and 375 dp otherwise; because `isBaseOnWidth` returns false,
     * AutoSize applies it along the screen height.
     */
    override fun getSizeInDp(): Float =
        if (isPad == true) 750f else 375f

    override fun getResources(): Resources {
        // Skipped while `isPad` is still null; a pad uses 1200, a phone 812.
        isPad?.let { AutoSizeCompatFix.fixScreenForLand(super.getResources(), if (it) 1200f else 812f) }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(R.layout.activity_reading)
        // Stays registered until `onDestroy`, so broadcasts still arrive while the activity is in
        // the background, which is when a launch gets deferred.
        LocalBroadcastManager.getInstance(this).registerReceiver(napReceiver, IntentFilter().apply {
            addAction("TimerModule_start")
            addAction("TimerModule_end")
        })
        // Must run after `setContentView`, or the lookup always finds nothing and `isPad` becomes
        // false.
        isPad = findViewById<View>(R.id.pad) != null
    }

    override fun onResume() {
        super.onResume()
        // Runs a launch deferred while backgrounded; the lambda clears itself, so it fires once.
        napBreakPoint?.invoke()
        fullScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(napReceiver)
    }

    private val napReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "TimerModule_start" -> {
                    tryShowNapPage()
                }
                "TimerModule_end" -> {
                    // If the timer ends before the user returns, the pending nap page is never
                    // shown.
                    napBreakPoint = null
                }
            }
        }
    }

    private fun tryShowNapPage() {
        // Only launches directly from STARTED or RESUMED; below that, the launch waits for
        // `onResume`.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            NapActivity.launch(this)
        } else {
            napBreakPoint = {
                NapActivity.launch(this)
                napBreakPoint = null
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after `super.finish()` so the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
