/*
 * Lets a web view play an encrypted local audio file. playWithPath posts to the view's queue,
 * where a new NewEncryptAudioModule is created for each call, plays the path and reports through
 * the callback wrapped by eeui_2.MCallback.
 */
package com.iflytek.preeducation.component;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.remoteaudio.NewEncryptAudioModule;

public class LocalEncryAudioModule extends WXModule {
    private static final String TAG = "LocalEncryAudioModule";

    @JSMethod
    public static void playWithPath(ExtendWebView extendWebView, String path, JsCallback mCallback) {
        extendWebView.post(() -> {
            NewEncryptAudioModule audioModule = new NewEncryptAudioModule();
            audioModule.playVoice(path, eeui_2.MCallback(mCallback));
        });

    }


}
