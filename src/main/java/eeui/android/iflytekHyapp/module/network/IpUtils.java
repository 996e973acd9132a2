/*
 * Looks up the device's public IP address on a background thread and stores the result in shared
 * preferences under "ipForPay". It queries each endpoint in platforms in turn and reads the "cip"
 * field from the first JSON object in the reply. If every lookup comes back empty, the error path
 * falls back to a local address chosen by connection type: either the Wi-Fi connection info or a
 * scan of the network interfaces. The single enum instance keeps the Context from the latest
 * getPublicIp call. The local-address methods and the save step all read that Context, so
 * getPublicIp must run before them.
 */
package eeui.android.iflytekHyapp.module.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import eeui.android.iflytekHyapp.module.utils.NetWorkUtils;
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取公网IP（请求cityjson接口并解析其中的cip字段），失败时改用本地IP，结果保存供支付使用
 */

public enum IpUtils {

    /**
     * Sole instance of the enum, so appContext is shared by every caller of IpUtils.
     */
    IP_UTILS;

    private static final String TAG = "IpUtils";
    /**
     * Endpoints are tried in array order; the first one that yields a non-empty address wins and
     * the rest are not queried.
     */
    private static  String[] platforms = {"https://pv.sohu.com/cityjson", "https://pv.sohu.com/cityjson?ie=utf-8"};
    /**
     * Compared with the value from NetWorkUtils.getConnectedType: 1 is handled as Wi-Fi, 0 as
     * offline, and any other value as a mobile connection.
     */
    private int WIFI = 1;
    private int OFFLINE = 0;

    /**
     * Set on each getPublicIp call and overwritten by the next one; getLocalIpAddress,
     * getLocalIpWiFi and saveIpAddress dereference it, so they need an earlier getPublicIp call.
     */
    private Context appContext;

    /**
     * Returns an empty string at once; the real address arrives later and is only written to
     * preferences, so callers must read it from there rather than from the return value.
     */
    public String getPublicIp(Context context) {
        this.appContext = context;
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String ip = "";
                for (int i = 0; i<platforms.length; i++) {
                    ip = getOutNetIP(i);
                    if (!TextUtils.isEmpty(ip)) break;
                }
                // An empty result from every endpoint is reported as an error, which sends control
                // to the local-address fallback in onError.
                if (TextUtils.isEmpty(ip))
                    e.onError(null);
                else
                    e.onNext(ip);
                if (!e.isDisposed())
                    e.onComplete();
            }

        });

        // subscribeOn moves the network work onto the IO scheduler, while observeOn delivers
        // onNext and onError on the main thread, where the save runs.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String ip) {
                        saveIpAddress(ip);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取外网IP地址失败，尝试获取本地IP地址 onError = " + e.getMessage());
                        saveIpAddress(getLocalIpAddress());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        return "";
    }

    private String getOutNetIP(int index) {
        HttpURLConnection conn = null;
        try {
            // An out-of-range index skips the request and falls through to the empty-string
            // return.
            if (index < platforms.length){
                URL url = new java.net.URL(platforms[index]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Each endpoint gets at most 3 seconds to connect and 3 seconds to read, so a full
                // pass over both endpoints can take several seconds on a slow network.
                conn.setReadTimeout(3000);
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                // Any status other than 200 yields an empty string, which makes the caller try the
                // next endpoint.
                if (conn.getResponseCode() == 200) {
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    conn.disconnect();
                    String json = sb.substring(sb.indexOf("{"), sb.indexOf("}") + 1);
                    return new JSONObject(json).getString("cip");
                }
            }
        } catch (Exception e) {
            // Failures such as a timeout, a reply without braces, or a missing cip field end up
            // here and turn into an empty string.
            e.printStackTrace();
        } finally {
            // Disconnect runs here on every exit path, including after the explicit disconnect on
            // success.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return "";
    }


    public  String getLocalIpAddress() {
        int netType = NetWorkUtils.getConnectedType(appContext);
        // With no connection there is no address to report, so the placeholder is returned without
        // touching any system service.
        if (netType == OFFLINE) {
            return "0.0.0.0";
        }else if (netType == WIFI) {
            return getLocalIpWiFi();
        } else {
            return getLocalIpGPRS(true);
        }
    }

    public  String getLocalIpWiFi() {
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return Formatter.formatIpAddress(wifiInfo.getIpAddress());
        } else {
            return "0.0.0.0";
        }
    }

    /**
     * Walks the network interfaces in the order the system lists them and returns the first
     * non-loopback address of the requested family.
     */
    public  String getLocalIpGPRS(boolean useIpv4) {
        try {
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nis) {
                List<InetAddress> ias = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ias) {
                    if (!address.isLoopbackAddress()) {
                        // Upper-casing only changes the hex letters of IPv6 addresses; IPv4 text
                        // is unaffected.
                        String hostAddress = address.getHostAddress().toUpperCase();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(hostAddress);
                        // For the IPv6 branch, "FE80::1%WLAN0" is returned as "FE80::1".
                        if (useIpv4) {
                            if (isIPv4) return hostAddress;
                        } else {
                            // 去掉IPv6地址中的zone后缀（%之后的部分）
                            if (!isIPv4) return hostAddress.indexOf('%') < 0 ? hostAddress : hostAddress.substring(0, hostAddress.indexOf('%'));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no address matches or when the interface enumeration throws.
        return "0.0.0.0";
    }

    private void saveIpAddress(String ip) {
      // Each save overwrites the previous value under "ipForPay".
      new WeexSharePreferenHelper(appContext).put("ipForPay", ip);
    }

}
