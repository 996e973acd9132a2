// Stands in for the Weex SDK's logger (the SDK is not served): to Android's log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {
    public static void e(String msg) {
        Log.e("weex", msg);
    }
}
