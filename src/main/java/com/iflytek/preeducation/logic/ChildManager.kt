/*
 * Runs a daily child-mode window. The child's on-line and off-line clock times and the moment the
 * window takes effect are kept in an MMKV store under keys that carry the current child id.
 * checkAndStartChildMode reads them back and compares the time of day with the window. It then
 * queues two WorkManager one-time jobs, each of which broadcasts a force_offline flag to Cocos and
 * to every open PageActivity's Weex instance. Each job is unique work under its own key with
 * REPLACE, so scheduling again drops the pending request. Turning the mode off clears the keys,
 * cancels work and sends an immediate on-line event.
 */
package com.iflytek.preeducation.logic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.jaltero.framework.activity.PageActivity
import app.jaltero.framework.extend.module.eeui_2
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.tencent.mmkv.MMKV
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ChildManager {
    //上线下线定时任务Key
    private val TIMER_EVENT_KEY = "on_off_line_event"

    /**
     * Seconds in one day (86400), added to move a today-based time to tomorrow.
     */
    private val TOTAL_SEC_OF_DAY = 24 * 60 * 60

    //存储KEY
    private val USER_ID: String get() = run {
        try {
            WeexSharePreferenHelper(eeui_2.getApplication()).getSharedPreference("userInfo", null)
                ?.let {
                    JSONObject(it as String).getString("childId")
                }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } ?: ""
    }
    private val KEY_OFFLINE_TIMER: String get() = "OFF_LINE_TIME_KEY_" + USER_ID
    private val KEY_ONLINE_TIMER: String get() = "ON_LINE_TIMER_KEY_" + USER_ID
    internal val KEY_OPEN: String get() = "ON_OFF_LINE_ENABLE_KEY_" + USER_ID
    private val KEY_ENABLE_TIME: String get() = "KEY_ENABLE_DATE_" + USER_ID


    //公用数据存取缓存
    internal val cache: MMKV by lazy {
        // Store shared with the rest of the module, opened on first use; the !! throws if MMKV
        // returns null.
        MMKV.mmkvWithID("COCOS_KV_CACHE")!!
    }


    /**
     * The online and offline strings are "H:M" clock times and settingTimeSec is epoch seconds;
     * the method saves the times and the epoch second from which the window counts as enabled.
     */
    fun updateSetting(
        ctx: Context?,
        open: Boolean,
        online: String,
        offline: String,
        settingTimeSec: Long
    ) {
        cache.putBoolean(KEY_OPEN, open)
        if (open.not()) {
            onLineAfter(ctx, 0)
            cleanWorkers(ctx)
            return
        }
        // Both strings become epoch seconds on today's date, and the lines below reduce them to
        // seconds since midnight.
        val onLineTimer = online.toTimeOfSeconds()
        val offlineTimer = offline.toTimeOfSeconds()
        cache.putString(KEY_ONLINE_TIMER, online)
            .putString(KEY_OFFLINE_TIMER, offline).commit()
        val nowSecOfDay = getSecondsOfDay(settingTimeSec)
        val onLineTimeOfDay = getSecondsOfDay(onLineTimer)
        val offLineTimeOfDay = getSecondsOfDay(offlineTimer)
        val todayOnlineTimer = getDayZeroTime(settingTimeSec) + onLineTimeOfDay
        // For example, set at 20:00 with an 8:00 to 17:00 window, 72000 > 61200, so the enable
        // time is tomorrow's 08:00; set at 07:00 or 12:00, it is today's 08:00.
        when {
            nowSecOfDay < onLineTimeOfDay -> { //0点到上课前，生效时间为今天
                cache.putLong(KEY_ENABLE_TIME, todayOnlineTimer)
            }
            nowSecOfDay > offLineTimeOfDay -> { //下课之后，则生效时间为第二天
                cache.putLong(KEY_ENABLE_TIME, todayOnlineTimer + TOTAL_SEC_OF_DAY)
            }
            else -> { //生效时间只能是今天
                cache.putLong(KEY_ENABLE_TIME, todayOnlineTimer)
            }
        }
    }

    /**
     * Local midnight of the day containing the given epoch second, in the device default time
     * zone.
     */
    private fun getDayZeroTime(seconds: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = seconds * 1000
        calendar.set(
            Calendar.HOUR_OF_DAY,
            0
        )
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis / 1000
    }


    fun checkAndStartChildMode(ctx: Context?) {
        if (ctx == null) {
            return
        }
        if (cache.getBoolean(KEY_OPEN, false).not()) {
            onLineAfter(ctx, 0)
            cleanWorkers(ctx)
            return
        }
        // The "0:0" default still parses to midnight, so only an empty or unparsable stored value
        // gives 0.
        val onLineTimer = cache.getString(KEY_ONLINE_TIMER, "0:0").toTimeOfSeconds()
        val offlineTimer = cache.getString(KEY_OFFLINE_TIMER, "0:0").toTimeOfSeconds()
        val enableTime = cache.getLong(KEY_ENABLE_TIME, 0)
        val nowTimer = System.currentTimeMillis() / 1000
        // A missing time or enable date stops here and queues no job.
        if (listOf(onLineTimer, offlineTimer, enableTime).contains(0L)) {
            return
        }

        val onLineTimeOfDay = getSecondsOfDay(onLineTimer)
        val offLineTimeOfDay = getSecondsOfDay(offlineTimer)
        val nowTimeOfDay = getSecondsOfDay(nowTimer)
        when {
            nowTimeOfDay < onLineTimeOfDay -> { //在上课前
                // Before the window, once enabled, the child goes off line now and back on line at
                // today's on-line time; if not yet enabled, the child stays on line and the off
                // line job waits for today's off-line time.
                if (nowTimer > enableTime) {
                    offlineAfter(ctx, 0)
                    onLineAfter(ctx, onLineTimer - nowTimer)
                } else {
                    offlineAfter(ctx, offlineTimer - nowTimer)
                    onLineAfter(ctx, 0)
                }
            }
            // For example, at 20:00 with an 8:00 start, once enabled: off line now, on line after
            // 8:00 + 86400 − 20:00, which is 43200 seconds.
            nowTimeOfDay > offLineTimeOfDay -> { //在下课后
                if (nowTimer > enableTime) {
                    offlineAfter(ctx, 0)
                    onLineAfter(ctx, onLineTimer + TOTAL_SEC_OF_DAY - nowTimer)
                } else {
                    offlineAfter(
                        ctx,
                        offlineTimer + TOTAL_SEC_OF_DAY - nowTimer
                    )
                    onLineAfter(ctx, 0)
                }
            }
            else -> {
                // Inside the window the child is on line now and goes off line at today's off-line
                // time.
                onLineAfter(ctx, 0)
                offlineAfter(ctx, offlineTimer - nowTimer)
            }
        }
    }


    /**
     * Local time of day in seconds, 0 to 86399; for example, 08:30:00 gives 30600.
     */
    private fun getSecondsOfDay(seconds: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = seconds * 1000
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        return (hourOfDay) * 60 * 60 + minute * 60 + second
    }


    /**
     * Queues OnLineTimer after dTime seconds, replacing any pending job under the same per-child
     * key; a delay of 0 runs it as soon as WorkManager can.
     */
    private fun onLineAfter(ctx: Context?, dTime: Long) {
        val request =
            OneTimeWorkRequest.Builder(OnLineTimer::class.java)
                .setInitialDelay(dTime, TimeUnit.SECONDS)
                .addTag(KEY_ONLINE_TIMER)
                .build()
        if (ctx == null) {
            WorkManager.getInstance()
        } else {
            WorkManager.getInstance(ctx)
        }.beginUniqueWork(
                    KEY_ONLINE_TIMER,
                    ExistingWorkPolicy.REPLACE,
                    request
                ).enqueue()
    }

    /**
     * Queues OffLineTimer with the same replace rule under the off-line key, when a context is
     * given.
     */
    private fun offlineAfter(ctx: Context?, dTime: Long) {
        val request =
            OneTimeWorkRequest.Builder(OffLineTimer::class.java)
                .setInitialDelay(dTime, TimeUnit.SECONDS).addTag(KEY_OFFLINE_TIMER)
                .build()
        if (ctx == null) {
            WorkManager.getInstance()
        } else {
            WorkManager.getInstance(ctx)
                .beginUniqueWork(
                    KEY_OFFLINE_TIMER,
                    ExistingWorkPolicy.REPLACE,
                    request
                ).enqueue()
        }

    }

    /**
     * Turns "H:M" into today's epoch second at that hour and minute, with seconds set to 0. For
     * example, "8:30" gives today 08:30:00. Null or empty input returns 0, and so does a
     * non-number or a string with fewer than two parts, through the catch; extra parts are
     * ignored.
     */
    fun String?.toTimeOfSeconds(): Long {
        if (TextUtils.isEmpty(this)) {
            return 0
        }
        return try {
            val timeSplit = this!!.split(":").map { it.toInt() }
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, timeSplit[0])
            calendar.set(Calendar.MINUTE, timeSplit[1])
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Removes the four per-child keys, cancels every job in this WorkManager instance and not just
     * these timers, then queues an immediate on-line event.
     */
    internal fun cleanWorkers(ctx: Context?) {
        listOf(KEY_OPEN, KEY_ENABLE_TIME, KEY_ONLINE_TIMER, KEY_OFFLINE_TIMER).forEach {
            cache.removeValueForKey(it)
        }
        //关闭所有定时任务
        if (ctx == null) {
            WorkManager.getInstance()
        } else {
            WorkManager.getInstance(ctx)
        }.cancelAllWork()
        //上线
        onLineAfter(ctx, 0)
    }

    /**
     * Sends force_offline "true" as a string to Cocos and to each open PageActivity, then reports
     * success with the off-line key set to true.
     */
    class OffLineTimer(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
        override fun doWork(): Result {
            val param = mapOf<String, Any>("force_offline" to "true")
            //回调给Coco处理
            CocoMsgBridge.sendMsgToCoco(TIMER_EVENT_KEY, param)
            eeui_2.getActivityList().filterIsInstance<PageActivity>()
                .forEach {
                    it.mWXSDKInstance
                        .fireGlobalEventCallback(TIMER_EVENT_KEY, param)
                }
            return Result.success(Data.Builder().putBoolean(KEY_OFFLINE_TIMER, true).build())
        }
    }

    /**
     * The same broadcast with force_offline "false"; its output sets the on-line key to false.
     */
    class OnLineTimer(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
        override fun doWork(): Result {
            val param = mapOf<String, Any>("force_offline" to "false")
            CocoMsgBridge.sendMsgToCoco(TIMER_EVENT_KEY, param)
            eeui_2.getActivityList().filterIsInstance<PageActivity>()
                .forEach {
                    it.mWXSDKInstance
                        .fireGlobalEventCallback(TIMER_EVENT_KEY, param)
                }
            return Result.success(Data.Builder().putBoolean(KEY_ONLINE_TIMER, false).build())
        }
    }

    /**
     * Handles a broadcast by writing one info log line.
     */
    object TimeChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("Rango", "TimeChangedReceiver data")
        }
    }

}
