/*
 * Receives network type changes detected by NetworkReceiver: Wi-Fi, mobile data or no connection.
 */
package com.iflytek.library_common.net

interface NetListener {
    /**
     * 连接到WIFI
     */
    fun toWifi()

    /**
     * 连接到流量
     */
    fun toMobile()

    /**
     * 网络不可用
     */
    fun unConnect()
}
