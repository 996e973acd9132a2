/*
 * Exposes the two app-presence checks as static script-callable methods. Each one posts to the web
 * view's message queue and calls PayUtilHelper from there, so the package lookup runs on that
 * view's thread rather than the caller's.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.util.Log;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class PayUtilsModule extends WXModule {
    private static String TAG = "PayUtilsModule";

    //检查是否微信是否安装
    @JSMethod
    public static void checkInstallWx(final ExtendWebView webView, final JsCallback jsCallback) {
        Log.d(TAG, "checkInstallWx: ");
        webView.post(new Runnable() {
            @Override
            public void run() {
                // eeui_2.MCallback converts the script callback into the Weex JSCallback type the
                // helper expects, and the web view supplies the Context.
                PayUtilHelper.getInstance().checkWx(eeui_2.MCallback(jsCallback), webView.getContext());
            }
        });
    }

    //检查是否支付宝是否安装
    @JSMethod
    public static void checkInstallAliPay(final ExtendWebView webView, final JsCallback jsCallback) {
        Log.d(TAG, "checkInstallAliPay: ");
        webView.post(new Runnable() {
            @Override
            public void run() {
                PayUtilHelper.getInstance().checkAliPay(eeui_2.MCallback(jsCallback), webView.getContext());
            }
        });
    }

}
