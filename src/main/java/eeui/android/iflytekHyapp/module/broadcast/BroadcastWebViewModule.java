/*
 * Keeps a process-wide list of page callbacks and sends each posted message to every callback
 * still registered. receivers and receiverContexts are parallel lists kept in step index by index.
 * Before each register and each post, both lists drop entries whose context is gone or whose
 * Activity is finishing or destroyed.
 */
package eeui.android.iflytekHyapp.module.broadcast;

import android.app.Activity;
import android.content.Context;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages between H5 pages: each page that registers hears every message that a page posts.
 */
public class BroadcastWebViewModule {
    /**
     * Created lazily in getInstance, under the class lock.
     */
    private static BroadcastWebViewModule sInstance;
    private final List<JSCallback> receivers = new ArrayList<>();
    private final List<WeakReference<Context>> receiverContexts = new ArrayList<>();

    public static synchronized BroadcastWebViewModule getInstance() {
        if (sInstance == null) {
            sInstance = new BroadcastWebViewModule();
        }
        return sInstance;
    }

    public synchronized void registBroadcast(JSCallback callback, Context context) {
        removeClosedReceivers();
        if (callback != null) {
            receivers.add(callback);
            // A null context is stored as null, and such a receiver is never pruned.
            receiverContexts.add(context != null ? new WeakReference<>(context) : null);
        }
    }

    private void removeClosedReceivers() {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        for (int i = receivers.size() - 1; i >= 0; i--) {
            WeakReference<Context> ref = receiverContexts.get(i);
            Context c = ref != null ? ref.get() : null;
            if (ref != null && (c == null || (c instanceof Activity
                    && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())))) {
                receivers.remove(i);
                receiverContexts.remove(i);
            }
        }
    }

    public void postMessage(String message) {
        List<JSCallback> current;
        synchronized (this) {
            removeClosedReceivers();
            // The copy is sent outside the lock, so a callback that registers or posts again does
            // not change the list being walked.
            current = new ArrayList<>(receivers);
        }
        for (JSCallback receiver : current) {
            // invokeAndKeepAlive keeps the callback usable, so the same page also receives later
            // messages.
            receiver.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "收到消息", message));
        }
    }
}
