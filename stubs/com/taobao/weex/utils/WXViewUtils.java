// Stands in for the Weex SDK's screen helpers (the SDK is not served): the screen width pages lay
// out against, the display density and the status bar's height.
package com.taobao.weex.utils;

import android.content.Context;

public class WXViewUtils {
    private static int screenWidth;

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static int getScreenWidth(Context context) {
        return screenWidth > 0 ? screenWidth : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : -1;
    }
}
