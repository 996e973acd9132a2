// Stands in for PictureSelector's preference helper, which is not served. A small working
// replacement: strings kept in the app's "picture_sp" shared preferences.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.library_base.BaseApplication;

public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("picture_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(BaseApplication.Companion.getAppContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
