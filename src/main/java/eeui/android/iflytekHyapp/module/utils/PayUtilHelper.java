/*
 * Reports to the script side whether two specific apps are installed, as the string "1" or "0".
 * checkWx looks for an exact package name among installed packages, and checkAliPay asks whether
 * any activity can handle a custom URI. Both send the result through the Weex callback with code
 * "10001", and only log when the callback is null.
 */
package eeui.android.iflytekHyapp.module.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.util.List;

public class PayUtilHelper {
    public static final String TAG = "PayUtilHelper";

    private static PayUtilHelper sPayUtilHelper;

    /**
     * Created on the first call and shared afterwards; the helper has no instance fields, so every
     * caller can use the same object.
     */
    public static PayUtilHelper getInstance() {
        if (null == sPayUtilHelper) {
            sPayUtilHelper = new PayUtilHelper();
        }
        return sPayUtilHelper;
    }

    public void checkWx(JSCallback jsCallback, Context context) {
        boolean isInstall = false;
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
        if (packs != null) {
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo pack = packs.get(i);
                // The match is exact and case-sensitive, and the loop stops at the first hit.
                if (pack.packageName.equals("com.tencent.mm")) {
                    isInstall = true;
                }
                if (isInstall) {
                    break;
                }
            }
        }
        String results = isInstall ? "1" : "0";
        if (jsCallback != null) {
            // invokeAndKeepAlive leaves the callback usable for later calls instead of releasing
            // it after this one.
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "微信检查 调用成功", results));
        } else {
            Log.d(TAG, "checkInstallWx: 回调对象为空");
        }
    }

    public void checkAliPay(JSCallback jsCallback, Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles this VIEW intent, which
        // maps to "0".
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        String results = componentName != null ? "1" : "0";
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "支付宝检查 调用成功", results));
        } else {
            Log.d(TAG, "checkInstallWx: 回调对象为空");
        }
    }

}
