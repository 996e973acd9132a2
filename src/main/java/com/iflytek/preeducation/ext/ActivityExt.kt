/*
 * Checks free storage and ties a timer broadcast receiver to one activity's lifecycle.
 * requireEnoughSpace measures free space on the external cache directory's volume and throws below
 * 100 whole megabytes. attachNap builds one receiver and registers application-wide lifecycle
 * callbacks that act only for the attached activity: they register the receiver when it starts and
 * unregister it when it stops, and a "TimerModule_start" broadcast launches NapActivity.
 */
package com.iflytek.preeducation.ext

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.StatFs
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.SimpleActivityLifecycleCallbacks
import com.iflytek.preeducation.pages.challenge.nap.NapActivity

fun Context.requireEnoughSpace() {
    // Integer division rounds down: 4096-byte blocks times 25,600 free blocks is 104,857,600
    // bytes, exactly 100 MB, which passes; one block fewer gives 99 and throws.
    val availableSpace = StatFs(this.externalCacheDir?.path).run {
        (blockSizeLong * availableBlocksLong) / 1024 / 1024 // MB
    }
    if (availableSpace < 100) {
        throw RuntimeException("存储空间几乎已满，您可以在“设置”中管理储存容量")
    }
}

fun Activity.attachNap() {
    // One receiver instance serves every start and stop, so each unregister removes the same
    // object that was registered.
    val napReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            "$context 护眼通知:${intent?.action}".print("TimerSchedule")
            when (intent?.action) {
                "TimerModule_start" -> NapActivity.launch(context)
            }
        }
    }
    application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            // The identity check is needed because these callbacks see every activity in the
            // application; if attachNap runs after this activity has already started, the receiver
            // is first registered on its next start.
            if (activity != this@attachNap) return
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                napReceiver,
                IntentFilter().apply {
                    "$activity 注册护眼模式".print("TimerSchedule")
                    addAction("TimerModule_start")
                })
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            if (activity != this@attachNap) return
            "$activity 取消注册护眼模式".print("TimerSchedule")
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(napReceiver)
        }

        override fun onActivityDestroyed(activity: Activity) {
            super.onActivityDestroyed(activity)
            if (activity != this@attachNap) return
            // The callbacks remove themselves when the attached activity is destroyed, so the
            // receiver is registered on every start and unregistered on every stop until then.
            application.unregisterActivityLifecycleCallbacks(this)
        }

    })
}
