/*
 * Stores and reads typed values in one SharedPreferences file, named by a string resource, so
 * instances built from any Context share the same data. put picks the typed setter from the
 * value's runtime class, and getSharedPreference picks the getter from the default's class. A read
 * must therefore pass a default of the type that was written.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

import eeui.android.iflytekHyapp.R;

/**
 * The app data that pages keep (the local store of the Weex pages), which native screens and the
 * game read too. Values keep their type: a read takes the type of its default.
 */
public class WeexSharePreferenHelper {
    private final SharedPreferences sp;

    public WeexSharePreferenHelper(Context context) {
        sp = context.getSharedPreferences(context.getString(R.string.file_path_pre_name), Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything other than Integer, Boolean, Float or Long is stored as its toString text,
            // Double included. A null value passes a null string, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while reads through sp see the new value at
        // once.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or non-primitive default reads the key as a string. Reading a key stored as
        // another type through a mismatched default throws ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
