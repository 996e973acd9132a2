/*
 * Static helpers that read device and process facts from a Context: screen density, the current
 * process name and the phone's device id.
 */
package com.iflytek.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.List;

public class AppUtil {


    /**
     * 获取屏幕密度
     *
     * @param context
     * @return
     */
    public static int getScreenDPI(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // densityDpi is the density bucket value, for example 320 on an xhdpi screen.
        return dm.densityDpi;
    }
    /**
     * 通过Context来获取AppProcessName
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Returns "" rather than null when the system reports no processes, the same result as
        // finding no match below.
        if (BaseUtils.isEmptyList(infos)) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            // Matching by pid picks this process's own entry, which keeps separate processes of
            // one app apart.
            if (info != null && info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 获取IMEI
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Three outcomes: null with no TelephonyManager, "" when the runtime permission is
        // missing, and otherwise whatever getDeviceId returns.
        if (telephonyManager != null) {
            // android 6.0 无权限报错处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Before Android 6.0 the permission is granted at install time, so only M and
                // later need this runtime check.
                return "";
            } else {
                return telephonyManager.getDeviceId();
            }
        } else {
            return null;
        }
    }
}
