/*
 * Reports whether the device is online and how it connects, using the active network that
 * ConnectivityManager gives. activeNetwork is the shared lookup: isNetworkConnected,
 * getConnectedType and getAPNType all start from it, and each answers false or 0 when no network
 * is connected. isOnline adds a check of the active network's capabilities. It reads the
 * application context that eeui_2 holds, so it takes no Context argument.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.jaltero.framework.ui.eeui_2;

/**
 * The device's network: whether it is connected, and by what.
 */
public class NetWorkUtils {

    /**
     * Null when the connectivity service is missing or no network is active; every caller treats
     * null as not connected.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Whether the app's network reaches the internet. */
    public static boolean isOnline() {
        Context context = eeui_2.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // capabilities may be null, for example when no network is active; the null check below
        // then makes the result false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Both must hold: the network reports itself connected, and it has the INTERNET
        // capability. A connected network without that capability gives false.
        return isNetworkConnected(context) && capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** 0 not connected, 1 Wi-Fi, 2 any other connection. */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Every connected type other than Wi-Fi gives 2, whether it is mobile or any other
        // transport.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** 0 not connected, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 another mobile network. */
    public static int getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Only connected networks that are not Wi-Fi reach the switch, where the subtype picks the
        // generation. For example, HSPAP gives 3, LTE gives 4, and any subtype not listed falls to
        // default and gives 5.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 5;
        }
    }
}
