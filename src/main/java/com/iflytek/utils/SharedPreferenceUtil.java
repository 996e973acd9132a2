package com.iflytek.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences (token, init base, offline log).
 */
public class SharedPreferenceUtil {
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("edu_ai_sdk", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) {
        return new SharedPreferenceUtil(context);
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
