// Stands in for the start of the eeui framework, which hosts the app's Weex pages (the framework
// is not served). A small working replacement: it keeps the application and its open activities,
// gives the Weex bridge the device size, and calls init(Context) on each @ModuleEntry class.
package app.jaltero.framework.ui;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import app.jaltero.framework.extend.annotation.ModuleEntries;
import app.jaltero.framework.extend.module.eeui_2;

import app.jaltero.framework.extend.view.webviewBridge.JsCallback;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.bridge.WXParams;

public class eeui {

    /** A module's callback that answers an H5 page's function: each answer goes to the page. */
    public static JSCallback MCallback(JsCallback callback) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                invokeAndKeepAlive(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                if (callback != null) {
                    try {
                        callback.apply(data);
                    } catch (JsCallback.JsCallbackException e) {
                        Log.e("eeui", "the page's callback failed", e);
                    }
                }
            }
        };
    }

    public static void init(Application application) {
        eeui_2.init(application);
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        WXParams params = new WXParams();
        params.setDeviceWidth(String.valueOf(metrics.widthPixels));
        params.setDeviceHeight(String.valueOf(metrics.heightPixels));
        WXBridgeManager.getInstance().setInitParams(params);
        for (String name : ModuleEntries.CLASSES) {
            try {
                Class<?> entry = Class.forName(name);
                entry.getMethod("init", Context.class).invoke(entry.getDeclaredConstructor().newInstance(), application);
            } catch (Exception e) {
                Log.e("eeui", "module entry " + name + " failed", e);
            }
        }
    }
}
