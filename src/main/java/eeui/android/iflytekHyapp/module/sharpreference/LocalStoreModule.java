/*
 * Lets Weex JavaScript store and read string values by key. Both methods create the shared
 * WeexSharePreferenHelper from the instance context on first use, so either can be called first.
 * Each method replies on the callback with the same "10001" code message.
 */
package eeui.android.iflytekHyapp.module.sharpreference;

import app.jaltero.framework.message.MessageCreater;

import com.iflytek.logcatView.LogUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

public class LocalStoreModule extends WXModule {
    private  static String TAG = "LocalStoreModule";

    WeexSharePreferenHelper weexSharePreferenHelper;

    @JSMethod
    public void setValue(String key , String value , JSCallback jsCallback){

        LogUtils.d(TAG ,"setValue : key = " + key + " , value = " + value);

        if(null == weexSharePreferenHelper){
            weexSharePreferenHelper = new WeexSharePreferenHelper(mWXSDKInstance.getContext());
        }

        weexSharePreferenHelper.put(key, value);

        // invokeAndKeepAlive keeps the callback usable, so the JavaScript side can invoke it again
        // later.
        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001","调用成功", "值设置成功"));
    }

    @JSMethod
    public void getValue(String key , JSCallback jsCallback){

        if(null == weexSharePreferenHelper){
            weexSharePreferenHelper = new WeexSharePreferenHelper(mWXSDKInstance.getContext());
        }

        // A key that was never set yields the "" default. The cast expects every stored value to
        // be a String.
        String result = (String) weexSharePreferenHelper.getSharedPreference(key,"");

        LogUtils.d(TAG ,"getValue : key = " + key + " , value = " + result);

        jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001","调用成功", result));
    }

}
