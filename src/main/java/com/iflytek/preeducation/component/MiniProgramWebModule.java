/*
 * Opens mini program pages from a web view through MiniProgramUtils. Both static methods post to
 * the given view's queue, create a new MiniProgramUtils for that call and pass the view's context.
 * One jumps by web address; the other passes an app id and an environment number through
 * unchanged.
 */
package com.iflytek.preeducation.component;

import app.jaltero.framework.extend.view.ExtendWebView;

import com.iflytek.wechat.MiniProgramUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class MiniProgramWebModule extends WXModule{

    private static final String TAG = "MiniProgramWebModule";
    public MiniProgramWebModule() {
    }

    // 打开小程序页面
    @JSMethod
    public static void openMiniProgramPage(ExtendWebView extendWebView,String webUrl) {
        extendWebView.post(()->{
            MiniProgramUtils util = new MiniProgramUtils();
            util.jumpToMiniProgram(extendWebView.getContext(),webUrl);
        });
    }

    @JSMethod
    public static void jumpToMiniProgramWithEnv(ExtendWebView webView, String appId, int webEvn) {
        webView.post(()->{
            MiniProgramUtils util = new MiniProgramUtils();
            util.jumpToMiniProgramWithEnv(webView.getContext(),appId,webEvn);
        });
    }
}
