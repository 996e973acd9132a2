// Stands in for the screen helpers of Aliyun's player base kit, which no registry serves: the
// window's size (as the short-video kit's helpers give it) and the system bars' heights.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils extends com.aliyun.svideo.common.utils.ScreenUtils {

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
