/*
 * Builds a map with the keys "deviceId" and "deviceIdType". Huawei devices on Android 10 or later
 * report the OAID string read from MMKV under OAID_KEY, and every other device reports the MD5 hex
 * of its IMEI. Both lookups fall back to an empty string on exceptions.
 */
package com.iflytek.library_base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.iflytek.library_base.store.MMKVUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class DeviceIdHelper {
    /**
     * MMKV key the OAID is read from; this class only reads the value and never writes it.
     */
    private static String OAID_KEY = "msaoaidsec";//存储oaid的key

    /**
     * 获取设备唯一标识
     */
    public static Map<String, String> getDeviceId(Context context) {
        Map<String, String> params = new HashMap<>();
        //华为Android 10及以上使用oaid，其余使用imei的md5
        if (isHuaweiAndAboveAndroid10()) {
            params.put("deviceId", getOAID());
            params.put("deviceIdType", "OAID");
        } else {
            // Non-Huawei devices at API 29+ hash an empty IMEI, so all of them get the same
            // deviceId. A missing or unreadable IMEI is hashed as an empty string too.
            params.put("deviceId", md5(getIMEI(context)));
            params.put("deviceIdType", "IMEI_MD5");
        }

        return params;
    }

    public static boolean isHuaweiAndAboveAndroid10() {
        // The manufacturer match ignores case, and Q is API 29, so a device reporting "huawei" on
        // API 30 takes the OAID path.
        return android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isHuawei() {
        return android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI");
    }

    /**
     * 获取oaid
     * 直接读取保存在MMKV中的字符串
     */
    private static String getOAID() {
        try {
            return MMKVUtil.INSTANCE.getValueOfString(OAID_KEY);
        } catch (Exception e) {
            return "";
        }
    }

    // 目前无法获取android q以上的IMEI
    @SuppressLint("MissingPermission")
    private static String getIMEI(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //android 10不能统一获取并上传设备imei
                return "";
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm.getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception e) {
            // Errors such as a missing permission yield an empty string.
            return "";
        }
    }

    /**
     * Returns the digest as 32 lowercase hex characters, two for each of the 16 bytes.
     */
    private static String md5(String string) {
        byte[] hash;
        StringBuffer hex = new StringBuffer("");
        try {
            // getBytes encodes the string with the platform default charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            for (int i = 0; i < hash.length; i++) {
                // Integer.toHexString drops leading zeros, so byte 0x0A would give "a"; padding
                // turns it into "0a" and keeps every byte two characters wide.
                if ((0xFF & hash[i]) < 0x10) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString((0xFF & hash[i])));
            }
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as an unchecked exception, so callers need not declare it.
            throw new RuntimeException(e);
        }
        return hex.toString();
    }
}
