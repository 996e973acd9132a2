package com.iflytek.toast;

import android.widget.Toast;

import com.iflytek.thread.ThreadUtils;

public class ToastUtils {

    /**
     * Shows the toast from the UI thread, whichever thread asks.
     */
    public static void showToast(Toast toast) {
        ThreadUtils.getInstance().runOnUiThread(toast::show);
    }
}
