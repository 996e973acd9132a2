package eeui.android.iflytekHyapp.module.nativewebsocket;

import com.taobao.weex.common.WXModule;

/**
 * The pages' module registered as "NativeWebSocket".
 */
public class NativeWebSocketModule extends WXModule {
}
