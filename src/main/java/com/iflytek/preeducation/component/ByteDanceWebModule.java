/*
 * Exposes five page-callable static methods that each take the web view plus string arguments and
 * post a task to that view's queue, so the same-named method runs later on the view's thread on a
 * ByteDanceModule created fresh for that call.
 */
package com.iflytek.preeducation.component;

import app.jaltero.framework.extend.view.ExtendWebView;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class ByteDanceWebModule extends WXModule {
   private static final String TAG = "ByteDanceWebModule";

    @JSMethod
    public static void setUserUniqueID(ExtendWebView view, String userId) {
        // Nothing comes back to the page, and no module instance is kept between calls; a null
        // view throws here before anything is queued.
        view.post(() -> new ByteDanceModule().setUserUniqueID(userId));
    }

    @JSMethod
    public static void profileSet(ExtendWebView view, String jsonString) {
        view.post(() -> new ByteDanceModule().profileSet(jsonString));
    }

    @JSMethod
    public static void profileSetOnce(ExtendWebView view, String jsonString) {
        view.post(() -> new ByteDanceModule().profileSetOnce(jsonString));
    }

    @JSMethod
    public static void upEvent(ExtendWebView view, String eventName) {
        view.post(() -> new ByteDanceModule().upEvent(eventName));
    }

    @JSMethod()
    public static void upEventWithParams(ExtendWebView view, String eventName, String params) {
        view.post(() -> new ByteDanceModule().upEventWithParams(eventName, params));
    }
}
