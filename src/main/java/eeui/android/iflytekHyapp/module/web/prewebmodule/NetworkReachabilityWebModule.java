/*
 * Answers connectivity queries from web pages using NetWorkUtils, and saves the native no-network,
 * retry and load-error texts to preferences. Each query replies once through invoke with code
 * 10001. The answer is converted to text and wrapped by MessageCreater.createNormalJson, for
 * example "true" or "3".
 */
package eeui.android.iflytekHyapp.module.web.prewebmodule;

import android.content.Context;
import android.text.TextUtils;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.NetWorkUtils;
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

public class NetworkReachabilityWebModule {

    private static NetworkReachabilityWebModule sInstance;
    /**
     * Preference keys under which setNoNetStr saves its three texts.
     */
    public static final String NO_NET_STR = "NO_NET_STR";
    public static final String RETRY_STR = "RETRY_STR";
    public static final String LOAD_ERROR_STR = "LOAD_ERROR_STR";
    public static NetworkReachabilityWebModule getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkReachabilityWebModule();
        }
        return sInstance;
    }
    /**
     * The constructor is private, so getInstance is the only way to get the module.
     */
    private NetworkReachabilityWebModule() {
    }

    /**
     * 判断是否已连网
     * @param jsCallback
     */
    public void isOnline(JSCallback jsCallback){
        // jsCallback must be non-null here, and the boolean result is sent as text.
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "查询成功", MessageCreater.createNormalJson(NetWorkUtils.isOnline() + "")));
    }

    /**
     * 判断网络是否连接
     * @param jsCallback
     * @param context
     */
    public void isNetworkConnected(JSCallback jsCallback ,Context context){
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "查询成功", MessageCreater.createNormalJson(NetWorkUtils.isNetworkConnected(context) + "")));
    }

    /**
     * 获取网络状态
     * @param jsCallback
     * @param context
     */
    public void getNetworkStatus(JSCallback jsCallback ,Context context){
        // Maps getAPNType to a status as follows: 0 gives 3, 1 gives 1, and 2, 3 or 4 give 2. Any
        // other value, or an exception from getAPNType, leaves the default of 4, and the reply
        // code is 10001 in every case.
        int status = 4;
        try {
            int netType = NetWorkUtils.getAPNType(context);
            if (netType == 0){
                status = 3;
            } else if (netType == 1) {
                status = 1;
            } else if (netType == 2 || netType == 3 || netType == 4) {
                status = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "查询成功", MessageCreater.createNormalJson(status + "")));
    }

    /**
     * 设置原生的默认提示
     * @param noNetStr  没有网络的提示
     * @param retryStr 点击重试的提示
     * @param loadErrorStr 加载错误提示
     * @param context
     */
    public void setNoNetStr(String noNetStr, String retryStr , String loadErrorStr , Context context){
        // Null or empty arguments are skipped, so a text saved earlier stays in place. No reply is
        // sent.
        WeexSharePreferenHelper weexSp = new WeexSharePreferenHelper(context);
        if (!TextUtils.isEmpty(noNetStr)){
            weexSp.put(NO_NET_STR,noNetStr);
        }
        if (!TextUtils.isEmpty(retryStr)){
            weexSp.put(RETRY_STR,retryStr);
        }
        if (!TextUtils.isEmpty(loadErrorStr)){
            weexSp.put(LOAD_ERROR_STR,loadErrorStr);
        }
    }
}
