/*
 * Returns a random UUID that is created on the first call and stored in private preferences, so
 * every later call in this install returns the same text.
 */
package com.iflytek.elpmobile.apm.udid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's device id: made once and kept.
 */
public class EDUDevice {
    private static final String PREFS = "edu_device";
    private static final String KEY = "udid";

    /**
     * Synchronized so that two first calls cannot each create and store a different id.
     */
    public static synchronized String getUdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String udid = prefs.getString(KEY, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, udid).apply();
        }
        return udid;
    }
}
