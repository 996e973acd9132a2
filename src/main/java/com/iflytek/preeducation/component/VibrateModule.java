/*
 * Vibrates the device once, from a web view's thread, for a given number of milliseconds.
 */
package com.iflytek.preeducation.component;

import android.app.Service;
import android.os.Vibrator;

import app.jaltero.framework.extend.view.ExtendWebView;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class VibrateModule extends WXModule {

    @JSMethod
    public static void vibratePhone(ExtendWebView mWebView, int time) {
        // Runs on the view's thread; pattern {0, ms} starts at once and vibrates ms, and -1 means
        // no repeat, so time 300 gives one 300 ms buzz.
        mWebView.post(()->{
            long milliseconds = (long) time;
            Vibrator vb = (Vibrator)mWebView.getContext().getSystemService(Service.VIBRATOR_SERVICE);
            vb.vibrate(new long[]{0,milliseconds},-1);
        });

    }
}
