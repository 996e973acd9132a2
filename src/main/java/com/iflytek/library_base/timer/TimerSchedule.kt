/*
 * Runs two countdowns for an app-wide eye-protection feature, only one at a time, and reports them
 * to registered listeners and as local broadcasts. A long-interval timer counts ticks up to a
 * duration stored in MMKV. A one-second timer counts up to 300 seconds, and starting either timer
 * disposes the other. Lifecycle callbacks set isBackGround, which decides whether a finished
 * countdown is delivered at once or stored as an MMKV flag with a timestamp. On resume the stored
 * flags are read back and delivered, and the long timer restarts only if no countdown is running;
 * initWork must run first, since several reads force mmKv non-null.
 */
package com.iflytek.library_base.timer

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.iflytek.library_base.BaseApplication
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TimerSchedule : LifecycleObserver {
    val TAG = "TimerSchedule"

    val titleOfTimerReach = "titleOfTimerReach"
    val titleOfTimerReachTime = "titleOfTimerReachTime"

    val titleOfFiveStepReach = "titleOfFiveStepReach"
    val titleOfFiveStepReachTime = "titleOfFiveStepReachTime"

    /**
     * Seconds between ticks of the main timer; it is read only when startTimer computes
     * interDuration, so a change takes effect at the next start.
     */
    var interval = 5L //时间间隔
    /**
     * Tick count at which the main timer fires, derived in startTimer from the stored duration.
     */
    var interDuration = 0L
    /**
     * Milliseconds the app may stay in the background before startBackJob stops the main timer.
     */
    var delayToCloseTimer = 30 * 1000L
    var intervaled = 0L
    var mDisposable: Disposable? = null
    var mDisposableFive: Disposable? = null
    var backGroundJob: Job? = null
    var mmKv: MMKV? = null
    /**
     * Starts true, so a countdown that ends before the first resume is stored rather than
     * delivered.
     */
    var isBackGround = true

    var lastResumeTimeForFive = 0L
    var lastPauseTimeForFive = 0L
    var offsetFiveTimer = 0L //是否在后台计时的更改


    var timerNotify: ITimerNotify? = null
        get() = field
        set(value) {
            // Every non-null assignment adds the listener once, until removeNotify drops it.
            field = value
            if (value != null && value !in timerNotifys) {
                timerNotifys.add(value)
            }
        }
    private val timerNotifys = mutableListOf<ITimerNotify>()
    var timeFiveNotify: ITimeFiveNotify? = null
        get() = field
        set(value) {
            field = value
            if (value != null && value !in timeFiveNotifys) {
                timeFiveNotifys.add(value)
            }
        }
    private val timeFiveNotifys = mutableListOf<ITimeFiveNotify>()

    /** Stops notifying the listener, as a page's module does when its page is gone. */
    fun removeNotify(notify: Any) {
        // Removal is by identity, so a different listener object that is equal to this one stays
        // registered.
        timerNotifys.removeAll { it === notify }
        timeFiveNotifys.removeAll { it === notify }
    }


    interface ITimerNotify {
        fun toBack()
        fun toFore()
        fun arrive()
        fun thirtyDone()
    }

    interface ITimeFiveNotify {
        fun minutes(seconds: Long)
        fun minutesFinish()
    }

    /**
     * The limit in seconds; storeMinutes compares tick seconds against it, while resumeFiveTime
     * compares whole minutes against it.
     */
    val eyeLimitDelay = 5L * 60L //5分钟   300

    fun initWork() {
        mmKv = MMKV.defaultMMKV()
    }

    //设置计时时长(秒)
    fun saveTimerDuration(duration: Long) {
        Log.d(TAG, "saveTimerDuration: duration = $duration")
        mmKv?.encode("timerDuration", duration)
    }

    fun getTimerDuration(): Long {
        // Throws NullPointerException if initWork has not run, because the safe call yields null
        // before the assertion.
        return mmKv?.getLong("timerDuration", 0L)!!
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        Log.d(TAG, "onTimerScheduleCreate: 在APP启动时，启动定时器")
        // MMKV must be opened before the flags are cleared and the timer reads its duration;
        // clearing here drops any arrival still stored from a previous run.
        initWork()
        clearTimer()
        clearMinutes()
        startTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        Log.d(TAG, "onTimerScheduleResume: ")
        Log.d(TAG, "onAppResume: ")
        //进入前台时记录时间
        lastResumeTimeForFive = System.currentTimeMillis()
        timerNotifys.forEach {
            it.toFore()
        }
        Log.d(TAG, "onAppResume: 进入前台后，停止后台30秒计时")
        // Set before the steps below so that resumeFiveTime and resumeTimer take their foreground
        // branches and notify, instead of storing the flags again.
        isBackGround = false
        toForeGroundJob() //停止后台计时

        // Runs before resumeTimer: a stored five-minute finish closes that timer here, so
        // resumeTimer can restart the main one, while a five-minute countdown still in progress
        // keeps the main timer off.
        resumeFiveTime()
        resumeTimer()
        //更新5分钟计时方法
        if (lastPauseTimeForFive > 0) {
            // The five-minute interval keeps ticking in the background, so time spent away is
            // already counted and the span is only logged here. For example, a 40 s pause is logged as 40.
            val backgroundSeconds = (lastResumeTimeForFive - lastPauseTimeForFive) / 1000 //后台计时为多长时间
            Log.d(TAG, "onAppResume: 后台时间为：" + backgroundSeconds)
        } else {
            Log.d(TAG, "onAppResume: lastPauseTimeForFive = ${lastPauseTimeForFive}  lastResumeTimeForFive = ${lastResumeTimeForFive}")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause() {
        // app moved to background
        Log.d(TAG, "onAppPause: ")
        //停止前台时记录时间
        lastPauseTimeForFive = System.currentTimeMillis()
        timerNotifys.forEach {
            it.toBack()
        }
        isBackGround = true
        // Schedules the 30-second job only when the main timer is running; the five-minute timer
        // keeps ticking.
        startBackJob()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        Log.d(TAG, "onTimerScheduleDestroy: 在APP关闭时，销毁定时器")
        closeTimer()
    }


    //开启护眼定时计时
    fun startTimer() {
        Log.d(TAG, "startTimer: 打开定时器")
        // Integer division, so a 600-second duration with interval 5 gives 120 ticks, and any
        // duration under 5 seconds gives 0 and starts no timer.
        interDuration = mmKv?.getLong("timerDuration", 0L)!! / interval
        closeTimer()
        // Starting the main timer ends the five-minute one, and startFiveTimer does the reverse,
        // so at most one of the two runs.
        closeMinutes()
        if (interDuration <= 0)
            return
        // The first tick, numbered 0, comes after 1 second and each later one after interval
        // seconds, so tick 120 arrives at 1 + 120 × 5 = 601 seconds.
        mDisposable = Observable.interval(1, interval, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d(TAG, "startTimer: it = " + it)
                saveStep(it);
            }
    }

    //取消定时
    fun closeTimer() {
        Log.d(TAG, "closeTimer: 关闭护眼定时器")
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    //enter back,start 30 sec jop
    fun startBackJob() {
        if (mDisposable != null) {
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so thirtyDone
            // is called off the main thread; toForeGroundJob cancels the job while it is still in
            // its delay.
            backGroundJob = GlobalScope.launch {
                Log.d(TAG, "startBackJob: 启动30秒后台计时")
                delay(delayToCloseTimer)
                timerNotifys.forEach {
                    it.thirtyDone()
                }
                Log.d(TAG, "startBackJob: 30秒后台计时结束，关闭护眼模式计时")
                closeTimer() // timer finish
            }
        }
    }

    //enter fore
    fun toForeGroundJob() {
        Log.d(TAG, "toForeGroundJob: 停止30秒后台计时")
        backGroundJob?.cancel()
    }

    fun saveStep(step: Long) {
        this.intervaled = step
        Log.d(TAG, "saveStep: intervaled = " + intervaled)
        // Uses >= so the timer fires on the tick equal to interDuration; arriveTimer disposes the
        // subscription, so no later tick arrives here.
        if (intervaled >= interDuration) {
            Log.d(TAG, "saveStep: 计时已到 intervaled = " + interDuration)
            arriveTimer()
        }
    }

    fun arriveTimer() {
        closeTimer()
        sendTimerNotify()
    }

    fun sendTimerNotify() {
        //倒计时到，当前处于前台则直接通知，后台则暂存事件
        if (!isBackGround) {
            timerNotifys.forEach {
                it.arrive()
            }
            // Clears the stored flag so the next resume does not deliver the same arrival twice.
            clearTimer()
            publishMsg("TimerModule_start")
            Log.d(TAG, "sendTimerNotify: APP处于前台，通知前端")
        } else {
            // The flag and time stay in MMKV until resumeTimer delivers them on a later resume, or
            // until onAppCreate clears them.
            mmKv?.encode(titleOfTimerReach, true)
            mmKv?.encode(titleOfTimerReachTime, System.currentTimeMillis())
            Log.d(TAG, "sendTimerNotify: APP在后台，暂存计时到达事件")
        }
    }

    fun clearTimer() {
        mmKv?.encode(titleOfTimerReach, false)
        mmKv?.encode(titleOfTimerReachTime, 0)
    }

    fun resumeTimer() {
        val isNotifyFore = mmKv?.getBoolean(titleOfTimerReach, false)
        // When this runs from onAppResume, isBackGround is already false, so sendTimerNotify
        // delivers the stored arrival and clears it.
        if (isNotifyFore!!) {
            sendTimerNotify()
            Log.d(TAG, "resumeTimer: 有需要告知前端的通知，延迟3秒通知前端")
        } else {
            Log.d(TAG, "resumeTimer: 没有需要告知前端的通知")
        }
        // The main timer was disposed on arrival or after 30 seconds in the background, so it is
        // restarted here unless the five-minute timer is still running.
        if (mDisposable == null && mDisposableFive == null) { //无计时任务执行才启动
            Log.d(TAG, "resumeTimer: 当前没有任务在执行，启动护眼模式计时")
            startTimer()
        } else {
            Log.d(TAG, "resumeTimer: 当前有定时任务在执行")
        }
    }


    fun startFiveTimer() {
        Log.d(TAG, "startFiveTimer: 启动五分钟计时")
        closeTimer() //关闭护眼时钟
        closeMinutes()
        //五分钟护眼计时相关变量初始化
        lastPauseTimeForFive = 0L
        lastResumeTimeForFive = 0L
        offsetFiveTimer = 0L
        if (mDisposableFive != null) {
            mDisposableFive?.dispose()
            mDisposableFive = null
        }
        mDisposableFive = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d(TAG, "startFiveTimer: it = " + it + "  offsetFiveTimer = " + offsetFiveTimer)
                // The tick starts at 0 immediately and runs on in the background, so the shown value
                // is the elapsed seconds; the offset stays 0.
                storeMinutes(it + offsetFiveTimer)
            }
    }

    fun storeMinutes(minutes: Long) {
        Log.d(TAG, "storeMinutes: id = " + minutes)
        // At tick 300 the finish is sent and the timer is closed, yet sendMinutes still runs for
        // that tick, so listeners get minutes(300) after minutesFinish.
        if (minutes >= eyeLimitDelay) {
            sendMinutesFinish()
        }
        sendMinutes(minutes)
    }

    fun sendMinutes(minutes: Long) {
        if (!isBackGround) {
            timeFiveNotifys.forEach {
                // Listeners get the value capped at 300, while the broadcast below carries the
                // uncapped seconds.
                it.minutes(Math.min(eyeLimitDelay, minutes))
            }
            publishMsg("TimerModule_update", minutes)
            Log.d(TAG, "sendMinutes: APP在前台，通知前端时间变化")
        }
    }

    fun sendMinutesFinish() {
        if (isBackGround) {
            mmKv?.encode(titleOfFiveStepReach, true)
            mmKv?.encode(titleOfFiveStepReachTime, System.currentTimeMillis())
            Log.d(TAG, "sendMinutesFinish: 在后台，存储5分钟倒计时结束信息")
        } else {
            Log.d(TAG, "sendMinutesFinish: 在前台，通知前端")
            timeFiveNotifys.forEach {
                it.minutesFinish()
            }
            clearMinutes()
        }
        // Runs in both branches, so the five-minute timer stops at the limit whether the app is in
        // front or not, and the end broadcast is sent either way.
        closeMinutes()
        publishMsg("TimerModule_end")
    }

    fun clearMinutes() {
        mmKv?.encode(titleOfFiveStepReach, false)
        mmKv?.encode(titleOfFiveStepReachTime, 0)
    }

    fun closeMinutes() {
        Log.d(TAG, "closeMinutes: 关闭5分钟定时器")
        if (mDisposableFive != null) {
            mDisposableFive?.dispose()
            mDisposableFive = null
        }
    }

    fun resumeFiveTime() {
        Log.d(TAG, "resumeFiveTime: titleOfFiveStepReach = " + mmKv?.getBoolean(titleOfFiveStepReach, false))
        Log.d(TAG, "resumeFiveTime: titleOfFiveStepReachTime = " + mmKv?.getLong(titleOfFiveStepReachTime, 0))
        val isNotifyFore = mmKv?.getBoolean(titleOfFiveStepReach, false)
        val now = System.currentTimeMillis()
        val preTime = mmKv?.getLong(titleOfFiveStepReachTime, 0)
        // A finish stored 10 minutes ago gives 10, which is under 300, so it is delivered below;
        // when nothing was stored, preTime is 0 but the flag is false, so the result is not used.
        val elapsedMinutes = (now - preTime!!) / (60 * 1000)
        Log.d(TAG, "resumeFiveTime: titleOfFiveStepReachTime = " + elapsedMinutes)
        if (isNotifyFore!! &&  elapsedMinutes < eyeLimitDelay) {
            sendMinutesFinish()
        }
    }


    private fun publishMsg(action:String,time:Long=0){
        val intent = Intent(action)
        // Receivers read the long extra "data"; start and end send the default 0, and update sends
        // the elapsed seconds.
        intent.putExtra("data",time)
        LocalBroadcastManager.getInstance(BaseApplication.appContext).sendBroadcast(intent)
    }
}
