package com.iflytek.edu.log.bizbase.process;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The log index helpers' values, kept in shared preferences by type ("Long" or "String"); a
 * default is given as text.
 */
public class EDULogSPHelper {
    private static final String PREFS = "edu_log";

    public Object getSp(Context context, String key, String defaultValue, String type) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if ("Long".equals(type)) {
            return prefs.getLong(key, Long.parseLong(defaultValue));
        }
        return prefs.getString(key, defaultValue);
    }

    public void setSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
