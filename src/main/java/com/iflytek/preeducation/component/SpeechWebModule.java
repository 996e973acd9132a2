/*
 * Bridges speech-engine calls from a web view to native code, and each static method posts its
 * work onto the web view's thread. initIsaEngine initialises the engine through IsaEngineUtil and
 * answers through a keep-alive callback, so the same callback may fire more than once. startIse
 * and stopIse hand their callback to a fresh SpeechModule, while cancleIse forwards without one.
 */
package com.iflytek.preeducation.component;

import android.util.Log;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.mobilex.utils.JsonUtil;
import com.iflytek.preeducation.util.IsaEngineUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化isa引擎获取h5的回调结果。
 */
public class SpeechWebModule extends WXModule {
    private static final String TAG = "SpeechWebModule";

    public SpeechWebModule() {
    }

    @JSMethod
    public static void initIsaEngine(ExtendWebView extendWebView, JsCallback jsCallback) {
        extendWebView.post(
                () -> {
                    // The init callback receives a success flag and an exception that may be null.
                    // A null exception yields empty result and errorCode fields.
                    IsaEngineUtil.init((isSuccess,exception)->{
                        String error = exception != null ? exception.getCode() + "," +exception.getMessage() : "";
                        // Error text is capped at 1000 characters; for example, a 1500-character
                        // message keeps only its first 1000.
                        if(error.length() > 1000){
                            try {
                                error = error.substring(0,1000);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        Map<String,Object> map = new HashMap<>();
                        map.put("result",error);
                        // event tells JS which outcome occurred, as either initSucceed or
                        // initFail.
                        map.put("event",isSuccess ? "initSucceed" : "initFail");
                        map.put("errorCode",exception != null ? exception.getCode() : "");
                        //添加 invokeAndKeepAlive 方式回调 适用于频繁调用、多次回调
                        eeui_2.MCallback(jsCallback).invokeAndKeepAlive(
                                MessageCreater.createInvokeMessage(
                                        "10001", "调用成功", JsonUtil.toJson(map)));
                    });
                }
        );

    }


    @JSMethod
    public static void startIse(ExtendWebView extendWebView, String speechParam, JsCallback jsCallback) {
        Log.d(TAG, "startIse: speechParam = " + speechParam);
        //切换到主线程执行
        extendWebView.post(
                () -> {
                    // A new SpeechModule is built on every call, so stopIse and cancleIse never
                    // reuse the instance that started recognition.
                    SpeechModule speechModule = new SpeechModule();
                    speechModule.startIse(speechParam, eeui_2.MCallback(jsCallback));
                }
        );
    }

    @JSMethod
    public static void stopIse(ExtendWebView extendWebView, JsCallback jsCallback) {
        Log.d(TAG, "stopIse: ");
        extendWebView.post(
                () -> {
                    SpeechModule speechModule = new SpeechModule();
                    speechModule.stopIse(eeui_2.MCallback(jsCallback));
                }
        );
    }


    @JSMethod
    public static void cancleIse(ExtendWebView extendWebView) {
        Log.d(TAG, "cancleIse: ");
        extendWebView.post(
                () -> {
                    SpeechModule speechModule = new SpeechModule();
                    // No callback is passed along for cancel.
                    speechModule.cancelIse();
                }
        );
    }


}
