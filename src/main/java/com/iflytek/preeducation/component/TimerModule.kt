/*
 * Lets a Weex page drive the shared TimerSchedule and receive its notifications. setTimerCallback
 * stores a page callback and registers this module as the schedule's timer listener, after which
 * arrive, thirtyDone, toFore and toBack send fixed strings through that callback. startFiveTimer
 * does the same for the five-minute listener, whose minutes and minutesFinish use a second
 * callback. The duration and page-info calls read or write TimerSchedule and PageInfo directly and
 * answer at once.
 */
package com.iflytek.preeducation.component

import android.util.Log
import app.jaltero.framework.message.MessageCreater
import com.iflytek.library_base.info.PageInfo
import com.iflytek.library_base.timer.TimerSchedule
import com.iflytek.preeducation.component.utils.ModuleHelp
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.bridge.JSCallback
import com.taobao.weex.common.WXModule

/**
 * 定时器 计时模块
 *
 */
class TimerModule : WXModule(), TimerSchedule.ITimerNotify,TimerSchedule.ITimeFiveNotify {

    val TAG = "TimerModule"

    // 定时器
    var timerCallBack: JSCallback? = null
    // 五分钟定时器
    var timeFiveCallBack:JSCallback?=null

    /**
     * 设置定时器
     */
    @JSMethod
    fun setTimerCallback(callBack: JSCallback) {
        // TimerSchedule holds a single timerNotify, so a module registering later replaces this
        // one; calling again here only swaps the stored callback.
        timerCallBack = callBack
        TimerSchedule.timerNotify = this
    }

    /**
     * 开始定时器
     */
    @JSMethod
    fun startTimer() {
        // Call setTimerCallback first; until then timerCallBack is null and timer events have no
        // page callback to reach.
        TimerSchedule.startTimer()
    }

    /**
     * 五分钟定时器
     */
    @JSMethod
    fun startFiveTimer(callBack: JSCallback){
        // The callback and listener are set before the timer starts, so the first minutes tick
        // already has a callback to go to.
        timeFiveCallBack=callBack
        TimerSchedule.timeFiveNotify = this
        TimerSchedule.startFiveTimer()
    }

    /**
     * 保存停留时长
     */
    @JSMethod
    fun saveTimerDuration(duration: Long) {
        TimerSchedule.saveTimerDuration(duration)
    }

    /**
     * 获取停留时长
     */
    @JSMethod
    fun getTimerDuration(callBack: JSCallback) {
        // The Long duration is sent as its decimal text, e.g. 12000 becomes "12000".
        ModuleHelp.MODULE_HELP.sendCallback(
            callBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    TimerSchedule.getTimerDuration().toString()
                )
        )
    }

    @JSMethod
    fun getPageInfo(callBack: JSCallback) {
        // Sends whatever PageInfo.pageUrl holds at the moment of the call.
        ModuleHelp.MODULE_HELP.sendCallback(callBack, MessageCreater.createInvokeMessage(
            "10001",
            "调用成功com.iflytek.preeducation",
            PageInfo.pageUrl
        ))
    }

    /** The page is gone: its callbacks are no longer called. */
    override fun onActivityDestroy() {
        super.onActivityDestroy()
        TimerSchedule.removeNotify(this)
    }

    /**
     * These four timer events share code and message and differ only in the content string:
     * arrive, over30s, toFore or toBack.
     */
    override fun arrive() {
        Log.d(TAG, "arrive: 护眼模式倒计时到达")
        ModuleHelp.MODULE_HELP.sendCallback(
            timerCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    "arrive"
                )
        )
    }

    override fun thirtyDone() {
        Log.d(TAG, "arrive: 30秒倒计时结束")
        ModuleHelp.MODULE_HELP.sendCallback(
            timerCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    "over30s"
                )
        )
    }

    override fun toFore() {
        Log.d(TAG, "arrive: APP切换到前台")
        ModuleHelp.MODULE_HELP.sendCallback(
            timerCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    "toFore"
                )
        )
    }

    override fun toBack() {
        Log.d(TAG, "arrive: APP切换到后台")
        ModuleHelp.MODULE_HELP.sendCallback(
            timerCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    "toBack"
                )
        )
    }

    /**
     * Here the content comes from createContentJson under the key second with the count as text,
     * rather than a bare event string.
     */
    override fun minutes(second: Long) {
        ModuleHelp.MODULE_HELP.sendCallback(
            timeFiveCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    MessageCreater.createContentJson("second",second.toString())
                )
        )
    }

    /**
     * Sent through the five-minute callback, not timerCallBack.
     */
    override fun minutesFinish() {
        ModuleHelp.MODULE_HELP.sendCallback(
            timeFiveCallBack, MessageCreater
                .createInvokeMessage(
                    "10001",
                    "调用成功com.iflytek.preeducation",
                    "minutesFinish"
                )
        )
    }
}
