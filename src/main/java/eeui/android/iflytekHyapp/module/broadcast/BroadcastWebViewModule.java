package eeui.android.iflytekHyapp.module.broadcast;

import android.content.Context;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages between H5 pages: each page that registers hears every message that a page posts.
 */
public class BroadcastWebViewModule {
    private static BroadcastWebViewModule sInstance;
    private final List<JSCallback> receivers = new ArrayList<>();

    public static synchronized BroadcastWebViewModule getInstance() {
        if (sInstance == null) {
            sInstance = new BroadcastWebViewModule();
        }
        return sInstance;
    }

    public synchronized void registBroadcast(JSCallback callback, Context context) {
        if (callback != null) {
            receivers.add(callback);
        }
    }

    public void postMessage(String message) {
        List<JSCallback> current;
        synchronized (this) {
            current = new ArrayList<>(receivers);
        }
        for (JSCallback receiver : current) {
            receiver.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "收到消息", message));
        }
    }
}
