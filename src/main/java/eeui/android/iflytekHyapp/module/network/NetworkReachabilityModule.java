/*
 * Gives Weex pages the network-state calls. Each call is handed to the shared
 * NetworkReachabilityWebModule instance, which also serves H5 pages, and that instance answers
 * through the page's callback.
 */
package eeui.android.iflytekHyapp.module.network;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.web.prewebmodule.NetworkReachabilityWebModule;

/**
 * The network's state for Weex pages, as WebNetworkReachabilityModule is for H5 pages.
 */
public class NetworkReachabilityModule extends WXModule {

    @JSMethod
    public void isOnline(JSCallback jsCallback) {
        // Unlike the other calls, this one passes no context to the shared module.
        NetworkReachabilityWebModule.getInstance().isOnline(jsCallback);
    }

    @JSMethod
    public void isNetworkConnected(JSCallback jsCallback) {
        NetworkReachabilityWebModule.getInstance().isNetworkConnected(jsCallback, mWXSDKInstance.getContext());
    }

    @JSMethod
    public void getNetworkStatus(JSCallback jsCallback) {
        NetworkReachabilityWebModule.getInstance().getNetworkStatus(jsCallback, mWXSDKInstance.getContext());
    }

    /**
     * Passes the three texts for the no-network, retry and load-error cases to the shared module,
     * together with the page's context. Nothing is answered back to the page.
     */
    @JSMethod
    public void setNoNetStr(String noNetStr, String retryStr, String loadErrorStr) {
        NetworkReachabilityWebModule.getInstance().setNoNetStr(noNetStr, retryStr, loadErrorStr, mWXSDKInstance.getContext());
    }
}
