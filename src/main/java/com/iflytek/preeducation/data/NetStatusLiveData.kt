/*
 * Publishes the current network type as LiveData, and tracks it only while the LiveData has active
 * observers. Activation registers a connectivity callback, and deactivation unregisters it. When a
 * network is lost, NONE is posted after a two-second coroutine delay. A capability change cancels
 * that pending post, so a quick Wi-Fi to cellular handover does not show NONE.
 */
package com.iflytek.preeducation.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@SuppressLint("MissingPermission")
class NetStatusLiveData(private val context: Context) :
    MutableLiveData<NetStatusLiveData.NetState>(), CoroutineScope {

    /**
     * Lazy, so the system service is fetched only on first activation.
     */
    private val connectivityManager by lazy {
        context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * SupervisorJob keeps one cancelled or failed child from cancelling the scope, so later onLost
     * launches still run.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Matches networks carrying any of these four transports.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()

    private val netCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onUnavailable() {
            super.onUnavailable()
            postValue(NetState.NONE)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The delayed post runs on IO, where postValue is needed instead of setValue.
            launch(Dispatchers.IO) {
                // 无线网切换流量网络，会先进入该回调，然后在马上进入：onCapabilitiesChanged ，为了防止这种无意义的回调，使用 delay 处理
                delay(2_000)
                postValue(NetState.NONE)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Cancels any pending delayed NONE from onLost, because a network is present again.
            coroutineContext.cancelChildren()
            // Any transport other than cellular, such as Ethernet or VPN, is reported as WIFI.
            val state = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                NetState.CELLULAR
            } else {
                NetState.WIFI
            }
            // Skips posting when the state is unchanged, for example on repeated capability
            // updates from the same network.
            if (value != state) {
                postValue(state)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        connectivityManager.registerNetworkCallback(networkRequest, netCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(netCallback)
        // Drops a pending delayed NONE, so it is not posted after observers leave.
        coroutineContext.cancelChildren()
    }

    sealed class NetState {
        object WIFI : NetState()
        object CELLULAR : NetState()
        object NONE : NetState()
    }
}
