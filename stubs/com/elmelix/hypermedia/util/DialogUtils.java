// Stands in for the DreamBook reading engine's dialog helper (the engine is not served): asks
// whether to leave the book.
package com.elmelix.hypermedia.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils {
    public interface OnYesListener {
        void onClick();
    }

    public static void openLoginOut(Activity activity, OnYesListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出阅读吗？")
                .setPositiveButton("确定", (dialog, which) -> listener.onClick())
                .setNegativeButton("取消", null)
                .show();
    }
}
