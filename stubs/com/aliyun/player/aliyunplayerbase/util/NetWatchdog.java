// Stands in for the network watcher of Aliyun's player base kit, which no registry serves: it hears
// the system's connectivity changes and tells its listener when the network goes from Wi-Fi to
// mobile, back to Wi-Fi, or away.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    private final Context context;
    private NetChangeListener listener;
    private Boolean onWifi;
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            Boolean was = onWifi;
            onWifi = onWifi();
            if (listener == null) {
                return;
            }
            if (onWifi == null) {
                listener.onNetDisconnected();
            } else if (Boolean.TRUE.equals(was) && !onWifi) {
                listener.onWifiTo4G();
            } else if (Boolean.FALSE.equals(was) && onWifi) {
                listener.on4GToWifi();
            }
        }
    };

    /** True on Wi-Fi, false on another network, null with none. */
    private Boolean onWifi() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? null : info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (!watching) {
            watching = true;
            onWifi = onWifi();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void stopWatch() {
        if (watching) {
            watching = false;
            context.unregisterReceiver(receiver);
        }
    }
}
