// Stands in for ByteDance's auto-tracking hooks, which the SDK's build plugin puts into click,
// page and web view callbacks. A plain stand-in: the hooks track nothing, and loadUrl loads the
// page as the call it replaced did.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static void onProgressChanged(Object client, WebView view, int progress) {
    }

    public static void dispatchTouchEvent(MotionEvent event) {
    }

    public static void onResume(Object fragment) {
    }

    public static void onPause(Object fragment) {
    }

    public static void onHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void loadUrl(WebView view, String url) {
        view.loadUrl(url);
    }
}
