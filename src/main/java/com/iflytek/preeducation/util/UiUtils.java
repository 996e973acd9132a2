package com.iflytek.preeducation.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

/**
 * Android 8.0 throws when a translucent or floating activity asks for a fixed orientation; these
 * helpers let such an activity drop its orientation request first.
 */
public class UiUtils {

    /** True when the activity's theme makes its window translucent or floating. */
    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return array.getBoolean(0, false) || array.getBoolean(1, false);
        } finally {
            array.recycle();
        }
    }

    /** Clears the activity's requested orientation, so that it no longer asks for a fixed one. */
    public static void fixOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
