/*
 * Reads the device id from TelephonyManager and returns it as a lowercase hex MD5 digest. It
 * returns null when the service is unavailable, when the id is null or empty, or when any step
 * throws.
 */
package com.iflytek.preeducation.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * IMEI MD5加密工具类
 */
public class ImeiMd5Util {

    public static String getImeiMd5(Context context) {
        try {
            // 获取IMEI
            String imei = getImei(context);
            if (imei == null || imei.isEmpty()) {
                return null;
            }

            // 对IMEI进行MD5加密
            return md5(imei);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getImei(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }

            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xff turns a signed byte into 0..255, and a single hex digit is
                // padded with a leading zero, so each byte yields exactly two characters. For
                // example, -1 becomes "ff" and 10 becomes "0a", and the 16-byte digest gives 32
                // characters.
                String hex = Integer.toHexString(0xff & aByte);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

}
