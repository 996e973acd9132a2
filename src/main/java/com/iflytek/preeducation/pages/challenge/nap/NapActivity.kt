/*
 * Shows a full-screen rest screen with a countdown, whose back button does nothing; it closes on a
 * timer stop broadcast or after a correct password. onCreate registers a local broadcast receiver
 * for the timer actions, starts the nap animation and the relaxing audio, and then starts the
 * timer schedule. Update broadcasts rewrite the countdown label, and the stop broadcast finishes
 * the activity. The close label opens PasswordFragment, and each result is sent as an analytics
 * event. onDestroy unregisters the receiver and calls TimerSchedule.startTimer.
 */
package com.iflytek.preeducation.pages.challenge.nap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.timer.TimerSchedule
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import kotlin.math.max

/**
 * Broadcast action names matched by the receiver below; the update intent carries the elapsed
 * value as a long extra named data, defaulting to 0.
 */
const val TIMER_UPDATE = "TimerModule_update"
const val TIMER_STOP = "TimerModule_end"
const val TIMER_START = "TimerModule_start"

class NapActivity : BaseActivity() {
    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, NapActivity::class.java))
        }
    }

    /**
     * One receiver instance: onDestroy must unregister the same object that onCreate registered.
     */
    private val receiver: BroadcastReceiver

    init {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    TIMER_UPDATE -> {
                        val elapsed = intent.getLongExtra("data", 0L)
                        // Remaining is 300 minus elapsed, clamped at zero below; e.g. elapsed 45
                        // gives 255, shown as 04:15, and elapsed 320 shows 00:00.
                        val remaining = 300 - elapsed
                        val timeView = findViewById<TextView>(R.id.tvTime)
                        val timeText = formatTime(max(0L, remaining))
                        timeText.print()
                        timeView.text = timeText
                    }
                    TIMER_STOP -> {
                        finish()
                    }
                }
            }

            // Splits a count into whole minutes and leftover seconds, each zero-padded to two
            // digits: 255 gives 4 and 15, so 04:15.
            private fun formatTime(time: Long): String {
                return "${(time / 60).toString().padStart(2, '0')}:${
                    (time % 60).toString().padStart(2, '0')
                }"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(R.layout.fragment_nap_layout)
        // Registered before the timer is started at the end of onCreate, so the first broadcasts
        // already find a listener; LocalBroadcastManager does not hold broadcasts for receivers
        // registered later.
        registerReceiver()
        (findViewById<ImageView>(R.id.ivNap).drawable as Animatable).start()
        findViewById<TextView>(R.id.tvClose).setOnClickListener(SoundClickListener {
            // A true result finishes this screen; either result is then sent as a
            // parent_verification event, with is_success set to yes or no.
            PasswordFragment.launch(supportFragmentManager) { _, result ->
                if (result) finish()
                val json = HttpApiManager.toJSON(
                    mapOf(
                        "verification_link" to "护眼提醒解锁",
                        "is_success" to if(result) "是" else "否",
                        "verification_type" to "输入验证",
                    )
                )
                ByteDance.upEventWithParams("parent_verification", json)
            }
        })
        // Plays the relax clip once, then on finish plays the background music with Int.MAX_VALUE
        // as its count; both sounds go through bindLifecycle with this activity.
        Sound.Assets("audio/base/xt_relax.mp3").play(finished = {
            Sound.Assets("audio/base/xt_relaxmusic.mp3").play(Int.MAX_VALUE)
                .bindLifecycle(this)
        }).bindLifecycle(this)

        TimerSchedule.startFiveTimer()
        "启动".print()
    }


    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(TIMER_UPDATE)
        intentFilter.addAction(TIMER_STOP)
        // Local broadcasts stay inside this app's process, so only in-app senders reach this
        // receiver.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(receiver)
        // Runs after the receiver is removed, so later timer broadcasts no longer touch this
        // activity.
        TimerSchedule.startTimer()
    }

    // Back navigation is disabled; leaving requires the password dialog
    override fun onBackPressed() {

    }


}
