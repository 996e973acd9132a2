package com.iflytek.library_common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The device's network state, as the download code and the network listeners read it.
 */
object NetConnectUtil {

    private fun activeNetwork(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /** True while a network is connected. */
    @JvmStatic
    fun isOnline(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    /** The connected network's type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ...), or null when none is. */
    @JvmStatic
    fun currentNetType(context: Context): Int? = activeNetwork(context)?.takeIf { it.isConnected }?.type
}
