// Stands in for the screen helpers of Aliyun's short-video kit, which is not served: the window's
// width and height in pixels, from the display metrics.
package com.aliyun.svideo.common.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
