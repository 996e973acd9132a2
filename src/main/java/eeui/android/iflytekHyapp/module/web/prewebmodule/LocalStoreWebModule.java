/*
 * Stores, reads and clears string key–value pairs for web pages through WeexSharePreferenHelper,
 * and answers each call with a 10001 success message. The helper is created on the first call with
 * that call's context, and the shared instance reuses it afterwards, so contexts passed later are
 * not used.
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.content.Context;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

public class LocalStoreWebModule {


    private static String TAG = "LocalStoreModule";

    private static LocalStoreWebModule sInstance;

    public static LocalStoreWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new LocalStoreWebModule();
        }
        return sInstance;
    }

    /**
     * Created lazily by whichever of the three methods runs first, and shared by all of them.
     */
    WeexSharePreferenHelper weexSharePreferenHelper;

    public void setValue(String key, String value, JSCallback jsCallback, Context context) {
        Log.d(TAG, "setValue : key = " + key + " , value = " + value );
        if (weexSharePreferenHelper == null) {
            weexSharePreferenHelper = new WeexSharePreferenHelper(context);
        }
        weexSharePreferenHelper.put(key, value);
        // The reply carries a fixed text; the stored value is not echoed back.
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", "值设置成功"));
        }
    }

    public void getValue(String key, JSCallback jsCallback, Context context) {
        if (weexSharePreferenHelper == null) {
            weexSharePreferenHelper = new WeexSharePreferenHelper(context);
        }
        // A missing key yields an empty string, so the page cannot tell an unset key from one set
        // to "".
        String lastValue = (String) weexSharePreferenHelper.getSharedPreference(key, "");
        Log.d(TAG, "getValue : key = " + key + " , value = " + lastValue );
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", lastValue));
        }
    }

    public void clear(JSCallback jsCallback, Context context) {
        if (weexSharePreferenHelper == null) {
            weexSharePreferenHelper = new WeexSharePreferenHelper(context);
        }
        weexSharePreferenHelper.clear();
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "调用成功", ""));
        }
    }
}
