/*
 * Reports network type changes to JS. registerListener saves the callback and, only when no
 * receiver exists yet, registers a NetworkReceiver for CONNECTIVITY_CHANGE broadcasts on the Weex
 * instance's context. The receiver's NetListener sends toMobile, toWifi or unConnect under STATUS
 * to whichever callback was saved last. onActivityDestroy unregisters the receiver.
 */
package com.iflytek.preeducation.component;

import android.content.IntentFilter;

import static app.jaltero.framework.message.MessageCreater.createContentJson;
import static app.jaltero.framework.message.MessageCreater.createInvokeMessage;

import com.iflytek.library_common.net.NetListener;
import com.iflytek.library_common.net.NetworkReceiver;
import com.iflytek.library_common.utils.NetConnectUtil;
import com.iflytek.preeducation.component.utils.ModuleHelp;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class NetListenerModule extends WXModule {

    private NetworkReceiver mNetworkReceiver;
    private static final String MESSAGE = "调用成功";
    private static final String STATUS = "STATUS";
    private JSCallback mCallback;

    @JSMethod
    public void registerListener(JSCallback callback) {
        mCallback = callback;
        // Later calls only swap the callback. The receiver is registered once, so its events go to
        // the newest caller.
        if (mNetworkReceiver == null) {
            register();
        }
    }

    private void register() {
        mNetworkReceiver = getNetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // 注册网络通信广播接收者
        mWXSDKInstance.getContext().registerReceiver(mNetworkReceiver, filter);
    }

    private NetworkReceiver getNetReceiver() {
        // register calls this only while the field is null, so that path always builds a new
        // receiver here.
        if (mNetworkReceiver != null) {
            return mNetworkReceiver;
        }
        // The network type read at creation is passed to NetworkReceiver along with the listener.
        mNetworkReceiver = new NetworkReceiver(new NetListener() {
            @Override
            public void toMobile() {
                ModuleHelp.MODULE_HELP.sendCallback(mCallback, createInvokeMessage("10001", MESSAGE,
                        createContentJson(STATUS, "toMobile")));
            }

            @Override
            public void toWifi() {
                ModuleHelp.MODULE_HELP.sendCallback(mCallback, createInvokeMessage("10001", MESSAGE,
                        createContentJson(STATUS, "toWifi")));
            }

            @Override
            public void unConnect() {
                ModuleHelp.MODULE_HELP.sendCallback(mCallback, createInvokeMessage("10001", MESSAGE,
                        createContentJson(STATUS, "unConnect")));
            }
        }, NetConnectUtil.currentNetType(mWXSDKInstance.getContext()));
        return mNetworkReceiver;
    }

    /**
     * You can remove listener in onActivityDestroy method.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // When registerListener was never called, destroy has nothing to unregister.
        if (mNetworkReceiver != null) {
            mWXSDKInstance.getContext().unregisterReceiver(mNetworkReceiver);
        }
    }

}
