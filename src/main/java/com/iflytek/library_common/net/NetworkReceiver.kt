/*
 * Turns connectivity broadcasts into NetListener calls, reporting only when the active network
 * type differs from the last one it saw. Wi-Fi maps to toWifi and mobile to toMobile; any other
 * type, or no network, maps to unConnect.
 */
package com.iflytek.library_common.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

class NetworkReceiver(netListener: NetListener, currentType: Int) :
    BroadcastReceiver() {
    val TAG: String = "NetworkReceiver_dload"
    val mNetListener: NetListener = netListener
    var mCurrentType: Int = currentType

    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        Log.i(TAG, "onReceive: mCurrentType = $mCurrentType")
        Log.i(TAG, "onReceive: ${networkInfo?.type}")

        val type = networkInfo?.type
        // With no active network this check passes every time, so each such broadcast repeats
        // unConnect; a type other than Wi-Fi or mobile is stored and reported only once until it
        // changes.
        if (type == null || type != mCurrentType) {
            if (type == null || type != ConnectivityManager.TYPE_WIFI) {
                if (type == null || type != ConnectivityManager.TYPE_MOBILE) {
                    mNetListener.unConnect()
                    mCurrentType = type ?: -99
                } else {
                    mNetListener.toMobile()
                    mCurrentType = ConnectivityManager.TYPE_MOBILE
                }
            } else {
                mNetListener.toWifi()
                mCurrentType = ConnectivityManager.TYPE_WIFI
            }
        }
    }
}
