/*
 * Relays TimerSchedule notifications to Cocos and exposes timer controls and the current page URL
 * as static calls. The object registers itself as both timer listeners when first accessed, and
 * the arrive, minutes, minutesFinish and thirtyDone notifications go through
 * CocoMsgBridge.sendMsgToCoco using the id last stored by setTimerCallback. Calling
 * setTimerCallback before the timers start keeps replies tied to the right Cocos callback.
 */
package com.iflytek.preeducation.cocos

import app.jaltero.framework.message.MessageCreater

import com.google.gson.Gson
import com.iflytek.library_base.info.PageInfo
import com.iflytek.library_base.timer.TimerSchedule

object CocoTimerModule : TimerSchedule.ITimerNotify, TimerSchedule.ITimeFiveNotify {

    const val MESSAGE = "调用成功"
    /**
     * Shared by all four relayed notifications; while it is null they fall back to an empty id.
     */
    private var callbackId: String? = null

    /**
     * 设置回调id
     *
     * @param id 回调id
     */
    @JvmStatic
    fun setTimerCallback(id: String) {
        // A later call replaces the id, so only the most recent Cocos callback receives timer
        // messages.
        callbackId = id
    }

    /**
     * This runs on first access to the object, so TimerSchedule notifies this object only after
     * something touches CocoTimerModule, beside any notifier registered earlier.
     */
    init {
        TimerSchedule.timerNotify = this
        TimerSchedule.timeFiveNotify = this
    }

    @JvmStatic
    fun startTimer() {
        TimerSchedule.startTimer()
    }

    @JvmStatic
    fun onForceOfflineChanged(data: String) {
    }

    @JvmStatic
    fun saveTimerDuration(duration: Long) {
        TimerSchedule.saveTimerDuration(duration)
    }

    @JvmStatic
    fun getTimerDuration(): Long {
        return TimerSchedule.getTimerDuration()
    }

    @JvmStatic
    fun startFiveTimer() {
        TimerSchedule.startFiveTimer()
    }

    @JvmStatic
    fun getPageInfo(): String {
        // Returns JSON text rather than the message object, built with the same code and MESSAGE
        // as the timer notifications.
        val result = MessageCreater.createInvokeMessage(
            "10001",
            MESSAGE,
            PageInfo.pageUrl
        )
        return Gson().toJson(result)
    }

    override fun toBack() {
    }

    override fun toFore() {
    }

    /**
     * 计时到达时，向Cocos发送通知
     */
    override fun arrive() {
        CocoMsgBridge.sendMsgToCoco(
            callbackId ?: "",
            MessageCreater.createInvokeMessage(
                "10001",
                MESSAGE,
                "arrive"
            )
        )
    }

    /**
     * 向Cocos发送累计时长
     * @param second 累计时长
     */
    override fun minutes(second: Long) {
        // The elapsed count is nested as a content JSON under the key second and sent as text, so
        // 90 becomes "90".
        CocoMsgBridge.sendMsgToCoco(
            callbackId ?: "",
            MessageCreater.createInvokeMessage(
                "10001",
                MESSAGE,
                MessageCreater.createContentJson("second", second.toString())
            )
        )
    }

    /**
     * 计时结束时，向Cocos发送通知
     */
    override fun minutesFinish() {
        CocoMsgBridge.sendMsgToCoco(
            callbackId ?: "",
            MessageCreater.createInvokeMessage(
                "10001",
                MESSAGE,
                "minutesFinish"
            )
        )
    }

    /**
     * 每30s计时完成时的回调
     */
    override fun thirtyDone() {
        CocoMsgBridge.sendMsgToCoco(
            callbackId ?: "",
            MessageCreater.createInvokeMessage(
                "10001",
                MESSAGE,
                "over30s"
            )
        )
    }
}
